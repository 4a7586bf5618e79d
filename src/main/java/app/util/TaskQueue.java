package app.util;

import app.anim.Animation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

/**
 * Runs a task after the participants added to it, such as the view the task works in and the
 * tasks that follow it up. The participants that are animations get every frame of the task
 * right after it.
 */
public class TaskQueue {

    /** Milliseconds between two frames. */
    private static final int FRAME_DELAY = 20;

    private final List participants = new ArrayList();

    public TaskQueue() {
    }

    public void add(Object participant) {
        participants.add(participant);
    }

    /**
     * Plays the animation and the participants that are animations: at once with the frame at 1
     * when its duration is 0 or less, else on a Swing timer, one frame each 20 ms until the
     * duration is over, the last frame at 1.
     */
    public void execute(Animation animation) {
        final List all = new ArrayList();
        all.add(animation);
        for (int i = 0; i < participants.size(); i++) {
            if (participants.get(i) instanceof Animation) {
                all.add(participants.get(i));
            }
        }
        for (int i = 0; i < all.size(); i++) {
            ((Animation) all.get(i)).initAnimation();
        }
        final long duration = animation.getDuration();
        if (duration <= 0) {
            frame(all, 1.0);
            return;
        }
        final long start = System.currentTimeMillis();
        final Timer timer = new Timer(FRAME_DELAY, null);
        timer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                double t = Math.min(1.0, (System.currentTimeMillis() - start) / (double) duration);
                if (t >= 1.0) {
                    timer.stop();
                }
                frame(all, t);
            }
        });
        timer.start();
    }

    /** Computes the frame t of all; after the frame at 1 they are disposed. */
    private static void frame(List all, double t) {
        for (int i = 0; i < all.size(); i++) {
            ((Animation) all.get(i)).calcFrame(t);
        }
        if (t >= 1.0) {
            for (int i = 0; i < all.size(); i++) {
                ((Animation) all.get(i)).disposeAnimation();
            }
        }
    }
}
