// Stand-in for ExoPlayer 2's ExoPlaybackException.
package com.google.android.exoplayer2;

/**
 * Getters return the cause for any type; ExoPlayer's check it.
 */
public class ExoPlaybackException extends Exception {

    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;

    public final int type;

    public ExoPlaybackException(int type, Exception cause) {
        super(cause);
        this.type = type;
    }

    public Exception getRendererException() {
        return (Exception) getCause();
    }

    public Exception getSourceException() {
        return (Exception) getCause();
    }

    public Exception getUnexpectedException() {
        return (Exception) getCause();
    }
}
