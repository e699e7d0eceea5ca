package net.obvitra.common.widget.flipview;

/**
 * How the edge reacts when a flip goes past its end.
 */
public enum OverFlipMode {
	/**
	 * A glow is shown the the leading main edge
	 */
	GLOW,
	
	/**
	 * The edge will follow the finger on overfling in a rubber
	 */
	RUBBER_BAND
}
