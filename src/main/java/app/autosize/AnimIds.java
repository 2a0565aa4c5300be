/*
 * Holds a single fixed integer constant named as the default animation id.
 */
package app.autosize;

public final class AnimIds {
    public static final int ANIM_DEFAULT = 2131099765;
}
