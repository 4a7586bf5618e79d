package app.anim;

/**
 * Something that changes over a span of time, computed frame by frame.
 */
public interface Animation {

    /** The length of the animation in milliseconds. */
    long getDuration();

    void initAnimation();

    /** Computes the frame at time t, from 0 at the start to 1 at the end. */
    void calcFrame(double t);

    void disposeAnimation();
}
