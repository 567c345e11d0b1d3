/*
 * Strokes a set of paths with animated opacity, stroke width, dash pattern and an optional color
 * filter, in the way of Lottie shape content. The constructor turns each animatable value into a
 * keyframe animation, registers it with the layer and listens to it, so any value change
 * invalidates the drawable. setContents must run before drawing or measuring: it sorts the path
 * contents that follow this stroke into groups, each tied to an individually applied trim path or
 * to none. getBounds unions every group's paths, and draw strokes each group, clipping trimmed
 * groups by their share of the group's total length.
 */
package stroke;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import lottie.Trace;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;

import com.airbnb.lottie.model.content.MergePaths;

import com.airbnb.lottie.model.layer.BaseLayer;

import utils.MiscUtils;
import utils.Utils;

import com.airbnb.lottie.value.LottieValueCallback;

import paint.LottiePaint;

import com.airbnb.lottie.model.KeyPath;

public abstract class BaseStrokeContent implements BaseKeyframeAnimation.AnimationListener, KeyPathElement, DrawingContent {

    public final BaseLayer layer;

    /**
     * Sized once to the dash count and refilled on every draw, so one array is reused instead of
     * allocating per frame.
     */
    public final float[] dashPattern;

    /**
     * Scratch paths reused by getBounds and draw: path collects a whole group, while tempPath
     * holds one transformed path when a trim is applied.
     */
    public final Path path;
    public final Path tempPath;
    public final RectF bounds;

    public final IntegerKeyframeAnimation opacity;
    public final FloatKeyframeAnimation strokeWidth;

    public final ArrayList dashes;

    public final LottiePaint strokePaint;

    public final FloatKeyframeAnimation dashOffset;

    public ValueCallbackKeyframeAnimation colorFilter;

    public final LottieDrawable drawable;
    public final PathMeasure pathMeasure;

    /**
     * Filled by setContents; each entry pairs a list of PathContent with the trim path that clips
     * it, or with null when untrimmed.
     */
    public final ArrayList pathGroups;

    public BaseStrokeContent(
            LottieDrawable drawable,
            BaseLayer layer,
            Paint.Cap lineCap,
            Paint.Join lineJoin,
            float miterLimit,
            AnimatableIntegerValue opacity,
            AnimatableFloatValue strokeWidth,
            ArrayList dashes,
            AnimatableFloatValue dashOffset) {
        super();
        this.pathMeasure = new PathMeasure();
        this.path = new Path();
        this.tempPath = new Path();
        this.bounds = new RectF();
        this.pathGroups = new ArrayList();
        this.strokePaint = new LottiePaint(1);
        this.drawable = drawable;
        this.layer = layer;
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeCap(lineCap);
        this.strokePaint.setStrokeJoin(lineJoin);
        this.strokePaint.setStrokeMiter(miterLimit);
        this.opacity = (IntegerKeyframeAnimation) opacity.createAnimation();
        this.strokeWidth = (FloatKeyframeAnimation) strokeWidth.createAnimation();
        // A null dashOffset means the stroke has no offset animation, and draw then uses an offset
        // of 0.
        if(dashOffset == null) {
            this.dashOffset = null;
        }
        else {
            this.dashOffset = (FloatKeyframeAnimation) dashOffset.createAnimation();
        }

        // Animations are created in list order, so even indices are dash lengths and odd indices
        // are gaps, as DashPathEffect reads its intervals.
        this.dashes = new ArrayList(dashes.size());
        this.dashPattern = new float[dashes.size()];
        for(int i = 0; i < dashes.size(); ++i) {
            this.dashes.add(((AnimatableFloatValue)dashes.get(i)).createAnimation());
        }

        // Registering each animation with the layer lets the layer drive its progress along with
        // the layer's other animations.
        layer.addAnimation(this.opacity);
        layer.addAnimation(this.strokeWidth);
        for(int i = 0; i < this.dashes.size(); ++i) {
            layer.addAnimation(((BaseKeyframeAnimation)this.dashes.get(i)));
        }

        if(this.dashOffset != null) {
            layer.addAnimation(this.dashOffset);
        }

        // Listening to every animation routes each value change to onValueChanged, which schedules
        // a redraw.
        this.opacity.addUpdateListener(this);
        this.strokeWidth.addUpdateListener(this);
        for(int i = 0; i < dashes.size(); ++i) {
            ((BaseKeyframeAnimation)this.dashes.get(i)).addUpdateListener(this);
        }

        if(this.dashOffset != null) {
            this.dashOffset.addUpdateListener(this);
        }
    }

    @Override
    public final void onValueChanged() {
        // Redrawing the whole drawable is how any animated stroke property becomes visible.
        this.drawable.invalidateSelf();
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        int index;
        TrimPathContent trimPathBefore = null;
        // The loop runs from the end toward index 0 and overwrites trimPathBefore on each match,
        // so the lowest-index individual trim path in contentsBefore is the one kept.
        for(index = contentsBefore.size() - 1; index >= 0; --index) {
            Content content = contentsBefore.get(index);
            if((content instanceof TrimPathContent) && ((TrimPathContent)content).type == MergePaths.MergePathsMode.INDIVIDUALLY) {
                trimPathBefore = ((TrimPathContent)content);
            }
        }

        if(trimPathBefore != null) {
            // Listening to the trim path makes changes to its start, end or offset redraw this
            // stroke too.
            trimPathBefore.addListener(this);
        }

        PathGroup currentGroup = null;
        // Walks contentsAfter backward. Each individual trim path closes the open group and starts
        // a new one, and each PathContent joins the open group. For [P1, T, P2], P2 forms a group
        // with trimPathBefore (possibly null), then T closes it and P1 joins T's group.
        for(index = contentsAfter.size() - 1; index >= 0; --index) {
            Content content = contentsAfter.get(index);
            if((content instanceof TrimPathContent) && ((TrimPathContent)content).type == MergePaths.MergePathsMode.INDIVIDUALLY) {
                if(currentGroup != null) {
                    this.pathGroups.add(currentGroup);
                }

                currentGroup = new PathGroup(((TrimPathContent)content));
                ((TrimPathContent)content).addListener(this);
            }
            else if(content instanceof PathContent) {
                if(currentGroup == null) {
                    currentGroup = new PathGroup(trimPathBefore);
                }

                currentGroup.paths.add(((PathContent)content));
            }
        }

        // The last open group is only stored here, because the loop stores a group only when the
        // next trim path closes it.
        if(currentGroup != null) {
            this.pathGroups.add(currentGroup);
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Every path of every group is merged with the parent matrix applied, so the bounds are in
        // the parent's space.
        this.path.reset();
        for(int i = 0; i < this.pathGroups.size(); ++i) {
            PathGroup pathGroup = (PathGroup)this.pathGroups.get(i);
            for(int j = 0; j < pathGroup.paths.size(); ++j) {
                this.path.addPath(((PathContent)pathGroup.paths.get(j)).getPath(), parentMatrix);
            }
        }

        this.path.computeBounds(this.bounds, false);
        float width = this.strokeWidth.getFloatValue();
        // A stroke is centered on its path, so each side grows by half the width; a width of 4
        // widens the box by 2 on every side.
        this.bounds.set(this.bounds.left - (width / 2f), this.bounds.top - (width / 2f), this.bounds.right + (width / 2f), this.bounds.bottom + (width / 2f));
        outBounds.set(this.bounds);
        // A further one-pixel margin is added on every side.
        outBounds.set(outBounds.left - 1f, outBounds.top - 1f, outBounds.right + 1f, outBounds.bottom + 1f);
        Trace.endSection();
    }

    @Override
    public void addValueCallback(LottieValueCallback callback, Object property) {
        // Properties are compared by identity. Only the opacity key, stroke width and color filter
        // are handled, and any other property is ignored.
        if(property == Integer.valueOf(4)) {
            this.opacity.setValueCallback(callback);
            return;
        }

        if(property == LottieProperty.STROKE_WIDTH) {
            this.strokeWidth.setValueCallback(callback);
            return;
        }

        if(property == LottieProperty.COLOR_FILTER) {
            // The previous color filter animation is removed from the layer first, so at most one
            // is registered at a time.
            if(this.colorFilter != null) {
                this.layer.removeAnimation(this.colorFilter);
            }

            // A null callback clears the color filter animation and registers nothing new.
            if(callback == null) {
                this.colorFilter = null;
                return;
            }

            // The callback is wrapped as an animation with a null initial value, then listened to
            // and registered like the other animations.
            this.colorFilter = new ValueCallbackKeyframeAnimation(callback, null);
            this.colorFilter.addUpdateListener(this);
            this.layer.addAnimation(this.colorFilter);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // a matrix that collapses the plane on either axis leaves nothing to draw
        float[] points = Utils.points.get();
        points[0] = 0f;
        points[1] = 0f;
        points[2] = 37394.73f;
        points[3] = 39575.234f;
        // Two distinct points are mapped; if their results share an x or a y, the matrix has zero
        // scale on that axis.
        parentMatrix.mapPoints(points);
        if(points[0] == points[2] || points[1] == points[3]) {
            Trace.endSection();
            return;
        }

        // Combines parentAlpha (0 to 255) with opacity (0 to 100): parentAlpha 255 and opacity 50
        // give 255/255 × 50/100 × 255 = 127.5, truncated to 127, then clamped to 0..255.
        int alpha = (int) (((float) parentAlpha) / 255f * this.opacity.getIntValue(this.opacity.getCurrentKeyframe(), this.opacity.getInterpolatedCurrentKeyframeProgress()) / 100f * 255f);
        this.strokePaint.setAlpha(Math.max(0, Math.min(255, alpha)));
        float width = this.strokeWidth.getFloatValue();
        // The animated width is scaled by the matrix scale, so a width that ends up zero or
        // negative draws nothing.
        this.strokePaint.setStrokeWidth(Utils.getScale(parentMatrix) * width);
        if(this.strokePaint.getStrokeWidth() <= 0f) {
            Trace.endSection();
            return;
        }

        if(!this.dashes.isEmpty()) {
            float scale = Utils.getScale(parentMatrix);
            for(int i = 0; i < this.dashes.size(); ++i) {
                // Dash lengths below 1 are raised to 1 and gaps below 0.1 are raised to 0.1 before
                // scaling. At scale 2, a dash of 0.5 becomes 1 and then 2, and a gap of 0 becomes
                // 0.1 and then 0.2.
                this.dashPattern[i] = ((Float)((BaseKeyframeAnimation)this.dashes.get(i)).getValue()).floatValue();
                if(i % 2 == 0) {
                    if(this.dashPattern[i] < 1f) {
                        this.dashPattern[i] = 1f;
                    }
                }
                else if(this.dashPattern[i] < 0.1f) {
                    this.dashPattern[i] = 0.1f;
                }

                this.dashPattern[i] = this.dashPattern[i] * scale;
            }

            float offset;
            if(this.dashOffset == null) {
                offset = 0f;
            }
            else {
                // The offset is scaled by the same matrix scale as the pattern, so dashes keep
                // their phase under zoom.
                offset = (((Float)this.dashOffset.getValue()).floatValue()) * scale;
            }

            // A new effect is built on each draw because the pattern array and offset may have
            // changed since the last frame.
            this.strokePaint.setPathEffect(new DashPathEffect(this.dashPattern, offset));
        }

        Trace.endSection();
        if(this.colorFilter != null) {
            // The color filter animation's current value is set on the paint before any group is
            // stroked.
            this.strokePaint.setColorFilter(((ColorFilter)this.colorFilter.getValue()));
        }

        for(int groupIndex = 0; groupIndex < this.pathGroups.size(); ++groupIndex) {
            PathGroup pathGroup = (PathGroup)this.pathGroups.get(groupIndex);
            if(pathGroup.trimPath != null) {
                this.path.reset();

                // Paths are merged in reverse list order, the same order the trimming loop below
                // uses.
                for(int i = pathGroup.paths.size() - 1; i >= 0; --i) {
                    this.path.addPath(((PathContent)pathGroup.paths.get(i)).getPath(), parentMatrix);
                }

                // getLength covers only the current contour, so the loop adds the length of each
                // further contour to get the group's total.
                this.pathMeasure.setPath(this.path, false);
                float totalLength = this.pathMeasure.getLength();
                while(this.pathMeasure.nextContour()) {
                    totalLength += this.pathMeasure.getLength();
                }

                TrimPathContent trimPath = pathGroup.trimPath;
                // The offset is in degrees and start and end are percentages. With a total of 200,
                // offset 90, start 10 and end 60, offsetLength is 50, startLength 70 and endLength
                // 170.
                float offsetLength = (((Float)trimPath.offset.getValue()).floatValue()) * totalLength / 360f;
                float startLength = (((Float)trimPath.start.getValue()).floatValue()) * totalLength / 100f + offsetLength;
                float endLength = (((Float)trimPath.end.getValue()).floatValue()) * totalLength / 100f + offsetLength;

                // Each path takes the span from currentLength to currentLength + length along the
                // group, and is drawn, trimmed or skipped by comparing that span with the start to
                // end window.
                float currentLength = 0f;
                for(int i = pathGroup.paths.size() - 1; i >= 0; --i) {
                    this.tempPath.set(((PathContent)pathGroup.paths.get(i)).getPath());
                    this.tempPath.transform(parentMatrix);
                    this.pathMeasure.setPath(this.tempPath, false);
                    float length = this.pathMeasure.getLength();
                    float wrappedEnd;
                    // When the window runs past the total length, the overflow wraps to the start.
                    // With total 200, start 150 and end 250, wrappedEnd is 50, so a first path of
                    // length 100 is drawn from 0 to 0.5 of its length.
                    if(endLength > totalLength && (wrappedEnd = endLength - totalLength) < currentLength + length && currentLength < wrappedEnd) {
                        // the trimmed section wraps past the end of the path
                        float startValue = startLength > totalLength ? (startLength - totalLength) / length : 0f;
                        Utils.applyTrimPathIfNeeded(this.tempPath, startValue, Math.min(wrappedEnd / length, 1f), 0f);
                        canvas.drawPath(this.tempPath, this.strokePaint);
                    }
                    else {
                        float segmentEnd = currentLength + length;
                        // Paths lying wholly before startLength or after endLength are skipped.
                        if(!(segmentEnd < startLength) && !(currentLength > endLength)) {
                            // A path that lies entirely inside the window is drawn untrimmed.
                            if(segmentEnd <= endLength && startLength < currentLength) {
                                canvas.drawPath(this.tempPath, this.strokePaint);
                            }
                            else {
                                // Otherwise the window is converted to fractions of this path. A
                                // path spanning 100 to 200 with start 150 and end 250 draws from
                                // 0.5 to 1.
                                float startValue = startLength < currentLength ? 0f : (startLength - currentLength) / length;
                                float endValue = endLength > segmentEnd ? 1f : (endLength - currentLength) / length;
                                Utils.applyTrimPathIfNeeded(this.tempPath, startValue, endValue, 0f);
                                canvas.drawPath(this.tempPath, this.strokePaint);
                            }
                        }
                    }

                    // Advancing by each path's length keeps the next path's position along the
                    // group correct.
                    currentLength += length;
                }

                Trace.endSection();
            }
            else {
                // Without a trim path the whole group is merged and stroked in a single drawPath
                // call.
                this.path.reset();
                for(int i = pathGroup.paths.size() - 1; i >= 0; --i) {
                    this.path.addPath(((PathContent)pathGroup.paths.get(i)).getPath(), parentMatrix);
                }

                Trace.endSection();
                canvas.drawPath(this.path, this.strokePaint);
                Trace.endSection();
            }
        }

        Trace.endSection();
    }

    public static final class PathGroup {
        /**
         * Filled during the backward walk in setContents; draw iterates it backward again.
         */
        public final ArrayList paths;
        public final TrimPathContent trimPath;

        public PathGroup(TrimPathContent trimPath) {
            super();
            this.paths = new ArrayList();
            this.trimPath = trimPath;
        }
    }

}
