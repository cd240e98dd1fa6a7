// Stand-in for Glide's Transition: the animation handed with a result (this stand-in hands none).
package com.bumptech.glide.request.transition;

/** An animation from the old resource to the new one. */
public interface Transition<R> {
}
