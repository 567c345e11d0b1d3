/*
 * Scan model holding a name and a list of regions. The regions are either converted from a
 * RawScanResult through ListUtils.mapList or copied from an ItemCollection. Every region type
 * keeps BaseRegion's label and description. PageGroup holds ScaledRegion children, and
 * ScaledRegion holds ItemInfo items with x and y scale factors. AnnotatedRegion holds ItemInfo
 * items mapped from raw annotated data. Each raw-taking constructor converts its children with a
 * mapper constructed from an integer argument.
 */
package scan;

import android.graphics.Point;
import android.graphics.Rect;

import common.ItemInfoMapper;

import lists.ListUtils;

import mappers.AnnotatedItemMapper;
import graphics.GraphicsUtils;
import mappers.PointMapper;

import raw.ItemCollection;
import raw.RawAnnotatedRegion;
import raw.RawPageGroup;
import raw.RawScaledRegion;
import raw.RawScanResult;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class ScanResult {

    private static final int ANNOTATED_COORDINATE_MAPPING = 2;

    public final String name;

    /**
     * Untyped list that each constructor fills once, so its elements are whatever the mapper or
     * the ItemCollection supplies.
     */
    public final ArrayList regions = new ArrayList<>();

    public static final class Region extends BaseRegion {
        public Region(String label, Rect rect, List<Point> pointList, String description) {
            super(label,rect,pointList,description);
        }
    }

    public static final class PageGroup extends BaseRegion {

        public final List<ScaledRegion> items;

        public PageGroup(String label, Rect rect, List<Point> pointList, String description, AbstractList<ScaledRegion> items){
            super(label, rect, pointList, description);
            this.items = items;
        }

        public PageGroup(final RawPageGroup rawPageGroup){
            super(rawPageGroup.label, rawPageGroup.rect, rawPageGroup.points, rawPageGroup.description);
            // PointMapper converts the raw group's items into the ScaledRegion list.
            PointMapper pointMapper = new PointMapper(5);
            this.items = ListUtils.mapList(rawPageGroup.items, pointMapper);
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public synchronized List<ScaledRegion> getItems() {
            return items;
        }
    }

    public static final class ScaledRegion extends BaseRegion {
        /**
         * Public and non-final, unlike the scale fields, so callers can replace the list.
         */
        public List<ItemInfo> items;
        /**
         * Scale factors are stored as given, with no range check.
         */
        public final float scaleX;
        public final float scaleY;

        public ScaledRegion(final String label, final Rect rect, final List<Point> pointList, final String description, final AbstractList<ItemInfo> items, final float scaleX, final float scaleY){
            super(label, rect, pointList, description);
            this.items = items;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }
        public ScaledRegion(final RawScaledRegion rawScaledRegion, float scaleX, float scaleY){
            super(rawScaledRegion.label, rawScaledRegion.rect, rawScaledRegion.points, rawScaledRegion.description);
            ItemInfoMapper itemInfoMapper = new ItemInfoMapper(2);
            this.items = ListUtils.mapList(rawScaledRegion.items, itemInfoMapper);
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }
    }
    public static final class AnnotatedRegion extends BaseRegion {

        public List<ItemInfo> items;

        public AnnotatedRegion(String label, Rect rect, List<Point> pointList, String description, ItemCollection items) {
            super(label, rect, pointList, description);
            this.items = items;
        }
        public AnnotatedRegion(final RawAnnotatedRegion newRawRegion) {
            super(newRawRegion.label, newRawRegion.rect, newRawRegion.points, newRawRegion.description);
            // A null raw item list is treated as empty before mapping.
            List rawItemInfos = (newRawRegion.items != null) ? newRawRegion.items : new ArrayList<>();
            this.items = ListUtils.mapList(rawItemInfos, new AnnotatedItemMapper(ANNOTATED_COORDINATE_MAPPING));
        }
    }

    public ScanResult(RawScanResult rawScanResult) {
        name = rawScanResult.name;
        // Each raw region is converted through a GraphicsUtils mapper before being added.
        regions.addAll(ListUtils.mapList(rawScanResult.regions, new GraphicsUtils(4)));
    }

    public ScanResult(String name, ItemCollection annotatedRegions) {
        // addAll copies the element references, so later changes to annotatedRegions itself do not
        // show in regions.
        regions.addAll(annotatedRegions);
        this.name = name;
    }

    public static class BaseRegion {

        public final String label;

        public final String description;

        /**
         * pointList must be non-null, since its size is read; an empty list gives an empty point
         * array.
         */
        public BaseRegion(final String label, final Rect rect, final List<Point> pointList, final String description) {
            this.label = label;
            Rect _rect = new Rect(rect);
            Point[] _points = new Point[pointList.size()];
            for (int i = 0; i < pointList.size(); i++) {
                _points[i] = new Point(pointList.get(i));
            }
            this.description = description;
        }

    }

}
