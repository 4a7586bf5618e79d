package app.util;

import app.anim.Animation;

/**
 * A piece of work that a {@link TaskQueue} runs: frame by frame over its duration, or at once
 * when the duration is 0.
 */
public interface Task extends Animation {
}
