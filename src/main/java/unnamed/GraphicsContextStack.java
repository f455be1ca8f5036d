/*
 * Everything goes through one shared instance, so every caller of getInstance sees the same stack
 * and colours. Contexts are pushed and popped in nesting order, and the colours are plain fields
 * that callers read and write directly.
 */
package unnamed;

import android.graphics.Color;

import com.gallaren.java.coregraphics.CGContextRef;

import java.util.ArrayDeque;

/**
 * The stack of graphics contexts UIGraphics draws into (the top one is current), with the fill and
 * stroke colours that UIColor's set, setFill and setStroke choose for drawing; both start black.
 */
public class GraphicsContextStack {
	private static final GraphicsContextStack INSTANCE = new GraphicsContextStack();

	/**
	 * push and peek both work on the head of the deque, so the context pushed last is current.
	 */
	private final ArrayDeque<CGContextRef> contexts = new ArrayDeque<CGContextRef>();
	public int fillColor = Color.BLACK;
	public int strokeColor = Color.BLACK;

	public static GraphicsContextStack getInstance() {
		return INSTANCE;
	}

	/**
	 * The current context, or null when none is pushed.
	 */
	public CGContextRef currentContext() {
		return contexts.peek();
	}

	public void push(CGContextRef context) {
		contexts.push(context);
	}

	/**
	 * Popping with no context pushed does nothing.
	 */
	public void pop() {
		// poll rather than pop, because pop throws on an empty deque.
		contexts.poll();
	}
}
