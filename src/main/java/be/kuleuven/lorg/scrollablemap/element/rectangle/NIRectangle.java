/*
 * A map rectangle given by two map corners in doubles and their translated integer corners on the
 * scrollable map, plus the object it represents. All four points are allocated once and updated in
 * place. The integer corners are refreshed only by updateScrollableMapLocation.
 */
package be.kuleuven.lorg.scrollablemap.element.rectangle;

import be.kuleuven.lorg.scrollablemap.LocationTranslator;
import be.kuleuven.lorg.scrollablemap.geom.PointDouble;
import be.kuleuven.lorg.scrollablemap.geom.PointInt;

public class NIRectangle {
    public PointDouble mapUpperLeft;
    public PointDouble mapLowerRight;
    public PointInt scrMapUpperLeft;
    public PointInt scrMapLowerRight;
    
    public final Object object;
    public final LocationTranslator locationTranslator;
    
    public NIRectangle(Object object, LocationTranslator locationTranslator) {
        this.object = object;
        this.locationTranslator = locationTranslator;
        this.mapUpperLeft = new PointDouble();
        this.mapLowerRight = new PointDouble();
        this.scrMapUpperLeft = new PointInt();
        this.scrMapLowerRight = new PointInt();
    }

    /**
     * Each corner is translated on its own. Both must be refreshed together after the map moves,
     * or any hover check built on them would use mismatched corners.
     */
    public void updateScrollableMapLocation() {
        this.locationTranslator.translateMapCoords(mapUpperLeft, scrMapUpperLeft);
        this.locationTranslator.translateMapCoords(mapLowerRight, scrMapLowerRight);
    }
}
