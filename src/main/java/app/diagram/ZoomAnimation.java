/*
 * Animates the view's zoom and center from their current values to a target over a fixed duration.
 * initAnimation must run first: it captures the start zoom and center and precomputes log-scale
 * values. calcFrame(t), with t from 0 to 1, interpolates the base-2 exponent of the zoom linearly,
 * so equal steps in t multiply the zoom by the same factor. It moves the center along the straight
 * line to the target point, at a linear pace when the zoom does not change. Otherwise the pace
 * follows the inverse zoom. The optional callback is refreshed after every frame.
 */
package app.diagram;

import java.awt.geom.Point2D;

class ZoomAnimation implements app.anim.Animation {

	private static final double LN_2 = Math.log(2);

	private final ActionContext canvas;
	private final app.geom.Point targetPoint;
	private final long duration;
	private final double targetZoom;
	private Point2D startPoint;
	private final ViewUpdater callback;
	private double startZoom;
	private double logTargetZoom;
	private double logStartZoom;
	private double startLevel;
	private double targetLevel;
	private double startOffset;
	private double offsetSpan;
	private boolean zoomUnchanged;

	public ZoomAnimation(ActionContext canvas, double targetZoom,
			app.geom.Point targetPoint, long duration, ViewUpdater callback) {
		this.targetZoom = targetZoom;
		this.targetPoint = targetPoint;
		this.canvas = canvas;
		this.duration = duration;
		this.callback = callback;
		this.logTargetZoom = Math.log(targetZoom);
		this.targetLevel = logTargetZoom / LN_2;
	}

	@Override
	public long getDuration() {
		return duration;
	}

	@Override
	public void initAnimation() {
		startZoom = canvas.getZoom();
		startPoint = canvas.getCenter();
		logStartZoom = Math.log(startZoom);
		startLevel = logStartZoom / LN_2;
		startOffset = logInterpolate(0.0d);
		offsetSpan = logInterpolate(1.0d) - startOffset;
		// Compared with a tolerance, because equal zooms make the divisor in logInterpolate zero
		// and the values non-finite; the linear center path is used instead.
		zoomUnchanged = Math.abs(startZoom - targetZoom) < 1.0e-8d;
	}

	@Override
	public void calcFrame(double t) {
		double oneMinusT = 1.0d - t;
		// Example: start 1 and target 4 give levels 0 and 2, so t=0.5 yields zoom 2^1 = 2.
		double zoom = Math.pow(2.0d, startLevel * oneMinusT + targetLevel * t);
		canvas.setZoom(zoom);
		if (zoomUnchanged) {
			double x = startPoint.getX() * oneMinusT + targetPoint.getX() * t;
			double y = startPoint.getY() * oneMinusT + targetPoint.getY() * t;
			canvas.setCenter(x, y);
		}
		if (!zoomUnchanged || CanvasItem.flowFlag) {
			// The fraction equals (1/zoom(t) - 1/startZoom)/(1/targetZoom - 1/startZoom); for zoom
			// 1 to 4 at t=0.5 it is (0.5-1)/(0.25-1), about 0.667, so the center runs ahead of the
			// zoom.
			double center = (logInterpolate(t) - startOffset) / offsetSpan;
			double centerOneMinusT = 1.0d - center;
			double cx = startPoint.getX() * centerOneMinusT
					+ targetPoint.getX() * center;
			double cy = startPoint.getY() * centerOneMinusT
					+ targetPoint.getY() * center;
			canvas.setCenter(cx, cy);
		}
		if (callback != null) {
			callback.refresh();
		}
	}

	/**
	 * The exponent is the negated interpolated level, so this is 1/zoom(t) divided by a constant;
	 * calcFrame normalises it to 0 at t=0 and 1 at t=1.
	 */
	private double logInterpolate(double t) {
		return Math.pow(2.0d, (startLevel - targetLevel) * t - startLevel)
				/ (logStartZoom - logTargetZoom);
	}

	@Override
	public void disposeAnimation() {
	}
}
