/*
 * Holds the int that ImageViewer.show resolves through Context.getString for its log tag.
 */
package app.viewer;

public final class EmptyListMessageId {
    public static final int messageId = 2132017660;
}
