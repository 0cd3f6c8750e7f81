/*
 * A map point holding a map location in doubles and its translated integer position on the
 * scrollable map, plus the object it stands for. Both points are allocated once and filled in
 * place: mapLocation by the caller, and scrollableMapLocation by updateScrollableMapLocation,
 * which must be called again after the map location or the translation changes.
 */
package be.kuleuven.lorg.scrollablemap.element.point;

import be.kuleuven.lorg.scrollablemap.LocationTranslator;
import be.kuleuven.lorg.scrollablemap.geom.PointDouble;
import be.kuleuven.lorg.scrollablemap.geom.PointInt;

public class NIPoint {
    public PointDouble mapLocation;
    public PointInt scrollableMapLocation;
    
    public final Object object;
    public final LocationTranslator locationTranslator;

    public NIPoint(Object object, LocationTranslator locationTranslator) {
        this.object = object;
        this.locationTranslator = locationTranslator;
        this.mapLocation = new PointDouble();
        this.scrollableMapLocation = new PointInt();
    }

    /**
     * Writes into the existing scrollableMapLocation object, so references held elsewhere see the
     * update.
     */
    public void updateScrollableMapLocation() {
        this.locationTranslator.translateMapCoords(this.mapLocation, this.scrollableMapLocation);
    }
}
