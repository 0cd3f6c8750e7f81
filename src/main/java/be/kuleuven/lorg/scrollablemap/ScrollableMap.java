/*
 * Renders map collections into an off-screen image twice the canvas size and lets the user pan by
 * dragging and zoom with the wheel. The point mapAnchor is pinned at pixel mapImageAnchor of that
 * image, scaled by scaleX and scaleY, and every coordinate conversion and redraw goes through that
 * pair. During a drag only mapImageOffset moves, so paint just slides the already drawn image. On
 * release, the anchors are rewritten and the image is redrawn. Mouse handlers also move
 * interactive elements through UP, HOVER and DOWN, queue the changed ones and signal them after a
 * redraw. Any event can be forwarded to other maps so that they pan and zoom in step.
 */
package be.kuleuven.lorg.scrollablemap;

import be.kuleuven.lorg.scrollablemap.element.ElementManager;
import be.kuleuven.lorg.scrollablemap.element.InteractiveElement;
import be.kuleuven.lorg.scrollablemap.element.collection.ICollection;
import be.kuleuven.lorg.scrollablemap.element.collection.IPointCollection;
import be.kuleuven.lorg.scrollablemap.element.collection.NICollection;
import be.kuleuven.lorg.scrollablemap.element.collection.NITextCollection;
import be.kuleuven.lorg.scrollablemap.element.point.IPoint;
import be.kuleuven.lorg.scrollablemap.geom.PointDouble;
import be.kuleuven.lorg.scrollablemap.geom.PointInt;
import be.kuleuven.lorg.scrollablemap.geom.RectangleDouble;
import be.kuleuven.lorg.scrollablemap.listener.DummyScrollableMapListener;
import be.kuleuven.lorg.scrollablemap.listener.ScrollableMapListener;
import be.kuleuven.lorg.scrollablemap.settings.ScrollableMapSettings;
import be.kuleuven.lorg.scrollablemap.settings.ScrollableMapSettingsEditor;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * a ScrollableMap is based on a Canvas and implements a zoomable and panable
 * canvas. It can contain several NICollections and ICollections which will
 * contain the elements to draw.
 * 
 * boundaries are drawn together with the border, ScrollableMapSettings are the
 * settings which the map uses, the collections contain the elements which get
 * drawn.
 * 
 */
public class ScrollableMap extends Canvas implements LocationTranslator {
  private static final long serialVersionUID = 1L;
  private static final DummyScrollableMapListener dummyListener = new DummyScrollableMapListener();
  // manager of elements
  private final ElementManager elementManager = new ElementManager(this);
  // all kinds of actual values
  private int zoomLevelX = 0,  zoomLevelY = 0;
  /**
   * Image pixels per map unit on each axis; set by zoomFit and multiplied or divided by
   * scrollFactor per wheel notch.
   */
  private double scaleX,  scaleY;
  /**
   * With 1.3, one notch inward turns a scale of 2 into 2.6, and one notch outward turns it back
   * into 2.
   */
  private double scrollFactor = 1.3;
  /**
   * mapImage is twice the canvas width and height after a resize, leaving half a canvas of
   * pre-rendered margin on every side; buffer is canvas-sized and is filled by paint before being
   * copied to the screen in one step.
   */
  private BufferedImage mapImage = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB), buffer = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
  /**
   * Map coordinate that is drawn at pixel mapImageAnchor of mapImage.
   */
  private PointDouble mapAnchor = new PointDouble();
  /**
   * Pixel in mapImage coordinates, not canvas coordinates, where mapAnchor lands.
   */
  private Point mapImageAnchor = new Point();
  /**
   * Canvas position of mapImage's top-left corner. At rest it is minus a quarter of the image
   * size, which centres the image on the canvas; it drifts only while dragging.
   */
  private Point mapImageOffset = new Point();
  /**
   * Mouse position at the previous press or drag event, used to turn each drag event into an
   * increment.
   */
  private Point startDragPoint;
  /**
   * Canvas width divided by height, compared against the bounds ratio in zoomFit.
   */
  private double canvasRatio;
  private ScrollableMapSettings settings = new ScrollableMapSettings(this);
  private ScrollableMapListener listener = dummyListener;
  // all elements
  private List<NICollection> boundaries = new ArrayList<NICollection>();
  /**
   * Painted in insertion order, so later collections cover earlier ones.
   */
  private List<NICollection> niCollections = new ArrayList<NICollection>();
  /**
   * Hit-testing walks this list backwards so that the collection painted last, which is on top,
   * wins.
   */
  private List<ICollection> iCollections = new ArrayList<ICollection>();
  /**
   * Element currently in HOVER state, or null; it is never the same object as pressingElement,
   * since pressing moves it out of this field.
   */
  private InteractiveElement hoveringElement = null;
  /**
   * Element put into DOWN by a press, kept until the release or the next drag.
   */
  private InteractiveElement pressingElement = null;
  /**
   * Elements whose state changed since the last signalStateChangedElements; they are signalled
   * only after the map has been redrawn.
   */
  private List<InteractiveElement> signalElements = new ArrayList<InteractiveElement>();

  /**
   * creates a new ScrollableMap with default ScrollableMapSettings and the
   * default size of 100,150
   */
  public ScrollableMap() {
    // Placeholder size; the 100x100 images above are replaced by resized once the component is
    // actually laid out.
    setSize(100, 150);
    setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
    setBackground(Color.BLACK);
    addComponentListener(new ComponentAdapter() {
      @Override
      public void componentResized(ComponentEvent ce) {
        // Rebuilds the images and refits the map before forwarding, so linked maps refit too.
        resized();
        if (!isTunneledEvent) {
          for (ScrollableMap sm : tunneledListeners) {
            sm.tunneledComponentResized(ce);
          }
        }
      }
    });
    addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent me) {
        // Re-anchors at the pressed point: the canvas point plus a quarter of the image size is
        // its pixel in mapImage, and mapAnchor moves by the same distance in map units, leaving
        // translateMapX and translateMapY unchanged. Release can then pan simply by moving
        // mapImageAnchor.
        startDragPoint = me.getPoint();
        Point p = me.getPoint();
        p.x += mapImage.getWidth() / 4;
        p.y += mapImage.getHeight() / 4;
        int xDelt = p.x - mapImageAnchor.x;
        int yDelt = p.y - mapImageAnchor.y;
        mapAnchor.x += xDelt / scaleX;
        mapAnchor.y += yDelt / scaleY;
        mapImageAnchor.x = p.x;
        mapImageAnchor.y = p.y;
        // Only a redraw here, with no signalling; the pressed element is signalled on release.
        boolean redraw = checkInteractivePressed();
        if (redraw) {
          drawMapAndRepaint();
        }
        if (!isTunneledEvent) {
          for (ScrollableMap sm : tunneledListeners) {
            sm.tunneledMousePressed(me);
          }
        }
      }

      @Override
      public void mouseReleased(MouseEvent me) {
        Point p = me.getPoint();
        // Completes a pan. For a 400x300 canvas, press at (100,100) and release at (150,120) give
        // image anchor (350,270), which is canvas (150,120) once the offset is back at
        // (-200,-150). The map point under the press now sits under the release point.
        if (settings.panX) {
          mapImageOffset.x = -mapImage.getWidth() / 4;
          mapImageAnchor.x = p.x + mapImage.getWidth() / 4;
        }
        if (settings.panY) {
          mapImageOffset.y = -mapImage.getHeight() / 4;
          mapImageAnchor.y = p.y + mapImage.getHeight() / 4;
        }
        // Must run before drawMapAndRepaint so that the element is drawn in HOVER, and before
        // signalling so that the element is queued.
        checkInteractiveReleased();
        drawMapAndRepaint();
        signalStateChangedElements();
        if (!isTunneledEvent) {
          for (ScrollableMap sm : tunneledListeners) {
            sm.tunneledMouseReleased(me);
          }
        }
      }
    });
    addMouseMotionListener(new MouseMotionAdapter() {
      @Override
      public void mouseDragged(MouseEvent me) {
        Point p = me.getPoint();
        if (settings.panX) {
          // Only the offset moves; the map is not redrawn, so dragging further than half the
          // canvas exposes strips that paint fills with unbufferedColor.
          mapImageOffset.x += p.x - startDragPoint.x;
        }
        if (settings.panY) {
          mapImageOffset.y += p.y - startDragPoint.y;
        }
        startDragPoint = p;
        // Any drag cancels the hover and press states, so a click reaches HOVER again on release
        // only if no drag event came between press and release.
        boolean redraw = checkInteractiveDragging();
        if (redraw) {
          drawMapAndRepaint();
          signalStateChangedElements();
        } else {
          // Still needed to show the shifted offset even when no element changed.
          repaint();
        }
        if (!isTunneledEvent) {
          for (ScrollableMap sm : tunneledListeners) {
            sm.tunneledMouseDragged(me);
          }
        }
      }

      @Override
      public void mouseMoved(MouseEvent me) {
        Point p = me.getPoint();
        // Converts to mapImage pixels, assuming the offset is at rest; only drag moves it, and
        // release and resize reset it.
        p.x += mapImage.getWidth() / 4;
        p.y += mapImage.getHeight() / 4;
        boolean redraw = checkInteractiveHovering(p);
        if (redraw) {
          drawMapAndRepaint();
          signalStateChangedElements();
        } else {
          repaint();
        }
        if (!isTunneledEvent) {
          for (ScrollableMap sm : tunneledListeners) {
            sm.tunneledMouseMoved(me);
          }
        }
      }
    });
    addMouseWheelListener(new MouseWheelListener() {
      @Override
      public void mouseWheelMoved(MouseWheelEvent mwe) {
        // The right button turns the wheel into vertical scrolling by 50 canvas pixels' worth of
        // map units, with no zoom.
        if (SwingUtilities.isRightMouseButton(mwe)) {
          mapAnchor.y += 50 * (mwe.getWheelRotation() > 0 ? 1 : - 1) / scaleY;
          drawMapAndRepaint();
        } else {
          if (settings.zoomX || settings.zoomY) {
            // Same re-anchoring as a press, so the map point under the cursor stays put while the
            // scale changes around it.
            Point p = mwe.getPoint();
            p.x += mapImage.getWidth() / 4;
            p.y += mapImage.getHeight() / 4;
            int xDelt = p.x - mapImageAnchor.x;
            int yDelt = p.y - mapImageAnchor.y;
            mapAnchor.x += xDelt / scaleX;
            mapAnchor.y += yDelt / scaleY;
            mapImageAnchor.x = p.x;
            mapImageAnchor.y = p.y;
            // In AWT a positive rotation means the wheel was turned toward the user; here that
            // zooms out.
            if (mwe.getWheelRotation() > 0) {
              // Shift leaves the X axis alone and Control leaves the Y axis alone, so each key
              // zooms only the other axis.
              if (settings.zoomX
                  && !mwe.isShiftDown ( )
                  ) {
                zoomLevelX--;
                scaleX /= scrollFactor;
              }
              if (settings.zoomY
                  && !mwe.isControlDown( )
                ) {
                zoomLevelY--;
                scaleY /= scrollFactor;
              }
            } else {
              if (settings.zoomX
                  && !mwe.isShiftDown( )
                  ) {
                zoomLevelX++;
                scaleX *= scrollFactor;
              }
              if (settings.zoomY
                  && ! mwe.isControlDown( )
                 ) {
                zoomLevelY++;
                scaleY *= scrollFactor;
              }
            }
            drawMapAndRepaint();
            // Reports the net number of notches since the last zoomFit, not the scale.
            listener.zoomLevelChanged(zoomLevelX, zoomLevelY);
          }
        }
        // Forwards the unchanged event, so targets apply the same canvas coordinates to their own
        // anchors and scales.
        if (!isTunneledEvent) {
          for (ScrollableMap sm : tunneledListeners) {
            sm.tunneledMouseWheelMoved(mwe);
          }
        }
      }
    });
  }
  /**
   * Maps that receive every resize and mouse event of this one; duplicates are not filtered, so a
   * map added twice gets each event twice.
   */
  private ArrayList<ScrollableMap> tunneledListeners = new ArrayList<ScrollableMap> ();
  // set while an event forwarded from another map is handled, so it is not forwarded again
  private boolean isTunneledEvent = false;
  public void tunnelEventsTo (ScrollableMap sm){
    tunneledListeners .add(sm)  ;
  }
  public void tunneledComponentResized (ComponentEvent ce){
    isTunneledEvent = true;
    // While the flag is set, this map's own handlers skip forwarding, so events travel only one
    // hop, and two maps tunnelling to each other do not loop.
    for (ComponentListener cl : this. getComponentListeners()) {
      cl.componentResized( ce); 
    } 
    isTunneledEvent = false;
  }
  public void tunneledMousePressed (MouseEvent me){
    isTunneledEvent = true;
    for (MouseListener ml : getMouseListeners()) {
      ml.mousePressed(me);
    } 
    isTunneledEvent = false;
  }
  public void tunneledMouseReleased (MouseEvent me){
    isTunneledEvent = true;
    for (MouseListener ml : getMouseListeners()) {
      ml.mouseReleased(me); 
    } 
    isTunneledEvent = false;
  }
  public void tunneledMouseDragged (MouseEvent me){
     isTunneledEvent = true;
    for (MouseMotionListener mml : getMouseMotionListeners(  )) {
      mml.mouseDragged(me); 
    }
    isTunneledEvent = false;
  }
  public void tunneledMouseMoved (MouseEvent me){
     isTunneledEvent = true;
    for (MouseMotionListener mml : getMouseMotionListeners(  )) {
      mml.mouseMoved(me); 
    }
    isTunneledEvent = false;
  }
  public void tunneledMouseWheelMoved (MouseWheelEvent mwe){
     isTunneledEvent = true;
    
    for (MouseWheelListener mwl : getMouseWheelListeners(  )) {
      mwl.mouseWheelMoved(mwe) ;
    }
    isTunneledEvent = false;
  }
  /**
   * Returns the live Point, not a copy; changing it moves where paint draws the image.
   */
  public Point getOffset() {
    return mapImageOffset;
  }

  /**
   * adds a boundary collection, which is drawn together with the border.
   */
  public void addBoundaries(NICollection boundary) {
    // Not de-duplicated and not redrawn here; boundaries are painted only by drawMapAndRepaint,
    // and only while drawBorder is set.
    boundaries.add(boundary);
  }

  /**
   * adds a collection to the ScrollableMap and reflects the changes on the map.
   */
  public void addCollection(NICollection collection) {
    // Adding a collection that is already present does nothing and triggers no redraw.
    if (!niCollections.contains(collection)) {
      niCollections.add(collection);
      drawMapAndRepaint();
    }
  }

  /**
   * adds a collection to the ScrollableMap and reflects the changes on the map.
   */
  public void addCollection(ICollection collection) {
    if (!iCollections.contains(collection)) {
      iCollections.add(collection);
      drawMapAndRepaint();
    }
  }

  /**
   * remove a collection from the ScrollableMap an reflects the changes on the
   * map.
   */
  public void removeCollection(NICollection collection) {
    // Redraws even when the collection was not present.
    niCollections.remove(collection);
    drawMapAndRepaint();
  }

  /**
   * remove a collection from the ScrollableMap an reflects the changes on the
   * map.
   */
  public void removeCollection(ICollection collection) {
    iCollections.remove(collection);
    drawMapAndRepaint();
  }

  public void removeAllCollections() {
    // Unlike the single removals, this neither redraws nor clears boundaries, so the old image
    // stays until the next redraw.
    iCollections.clear();
    niCollections.clear();
  }

  public void setScrollableMapListener(ScrollableMapListener listener) {
    // Passing null restores the shared dummy, which keeps listener non-null.
    if (listener == null) {
      this.listener = dummyListener;
    } else {
      this.listener = listener;
    }
  }

  public ScrollableMapSettingsEditor getSettingsEditor() {
    return settings.getEditor();
  }

  public ElementManager getElementManager() {
    return elementManager;
  }

  @Override
  public int translateMapX(double x) {
    // Result is in mapImage pixels, not canvas pixels, and truncates toward zero rather than
    // rounding.
    return (int) ((x - mapAnchor.x) * scaleX + mapImageAnchor.x);
  }

  @Override
  public int translateMapY(double y) {
    // Scale is positive after zoomFit, so larger map y is drawn lower in the image.
    return (int) ((y - mapAnchor.y) * scaleY + mapImageAnchor.y);
  }

  /* (non-Javadoc)
   * @see be.kuleuven.lorg.scrollablemap.LocationTranslator#translateMapCoords(be.kuleuven.lorg.scrollablemap.geom.PointDouble, be.kuleuven.lorg.scrollablemap.geom.PointInt)
   */
  @Override
  public void translateMapCoords(PointDouble mapCoords, PointInt scrollMapCoords) {
    // Fills the caller's object in place instead of returning a new one.
    scrollMapCoords.x = translateMapX(mapCoords.x);
    scrollMapCoords.y = translateMapY(mapCoords.y);
  }

  @Override
  public void translateMapCoords(PointDouble mapCoords, RectangleDouble scrollMapCoords) {
    // Only the centre is set; the rectangle's other fields keep whatever the caller left in them.
    scrollMapCoords.centerX = translateMapX(mapCoords.x);
    scrollMapCoords.centerY = translateMapY(mapCoords.y);
  }

  public PointDouble translateToMapCoords(Point point) {
    PointDouble pd = new PointDouble();
    pd.x = point.x;
    pd.y = point.y;
    // Inverse of translateMapX and translateMapY for a canvas point, with the offset included.
    // After zoomFit on a 400x300 canvas with bounds centred at (0,0) and scale 2, canvas (200,150)
    // gives 200-(400-200)=0, then 0/2+0=0, the bounds centre.
    pd.x -= mapImageAnchor.x + mapImageOffset.x;
    pd.x /= scaleX;
    pd.x += mapAnchor.x;
    pd.y -= mapImageAnchor.y + mapImageOffset.y;
    pd.y /= scaleY;
    pd.y += mapAnchor.y;
    return pd;
  }
  /**
   * Paints into any Graphics2D, but clears an area the size of mapImage and skips boundaries; the
   * border is drawn last, over the collections.
   */
  public void drawMap(Graphics2D g2d) {
    elementManager.calculateScrollablemapLocations();
    g2d.setBackground(settings.backgroundColor);
    g2d.clearRect(0, 0, mapImage.getWidth(), mapImage.getHeight());
    // Calculate the map bounds in image coordinates
    int xMin = translateMapX(settings.bounds.minX);
    int xMax = translateMapX(settings.bounds.maxX);
    int yMin = translateMapY(settings.bounds.minY);
    int yMax = translateMapY(settings.bounds.maxY);
    if (settings.clip) {
      g2d.setClip(xMin, yMin, xMax - xMin, yMax - yMin);
    }
    if (settings.antiAlias) {
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    }
    for (NICollection c : niCollections) {
      c.paint(g2d);
    }
    for (ICollection c : iCollections) {
      c.paint(g2d);
    }
    // Text collections are painted a second time after the interactive ones so that labels land on
    // top; the exact class check excludes subclasses of NITextCollection.
    for (NICollection c : niCollections) {
      if (c.getClass() == NITextCollection.class) {
        c.paint(g2d);
      }
    }
    // draw the border
    if (settings.drawBorder) {
      g2d.setColor(settings.borderColor);
      g2d.drawRect(xMin, yMin, xMax - xMin - 1, yMax - yMin - 1);
    }
  }
  public void drawMapAndRepaint() {
    // While blockUpdates is set, nothing is redrawn and no repaint is requested, so pans and zooms
    // only show once updates resume and something triggers another draw.
    if (!settings.blockUpdates) {
      // Runs before anything is painted or translated in this method.
      elementManager.calculateScrollablemapLocations();
      Graphics2D g2d = mapImage.createGraphics();
      g2d.setBackground(settings.backgroundColor);
      g2d.clearRect(0, 0, mapImage.getWidth(), mapImage.getHeight());
      // Calculate the map bounds in image coordinates
      int xMin = translateMapX(settings.bounds.minX);
      int xMax = translateMapX(settings.bounds.maxX);
      int yMin = translateMapY(settings.bounds.minY);
      int yMax = translateMapY(settings.bounds.maxY);
      // Clips to the map bounds in image pixels; the Graphics is obtained fresh on each call, so
      // the clip does not carry over to the next draw.
      if (settings.clip) {
        g2d.setClip(xMin, yMin, xMax - xMin, yMax - yMin);
      }
      if (settings.antiAlias) {
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      }
      // The border is drawn here before the collections, so unlike drawMap they can paint over it.
      if (settings.drawBorder) {
        g2d.setColor(settings.borderColor);
        g2d.drawRect(xMin, yMin, xMax - xMin - 1, yMax - yMin - 1);
      }
      if (settings.drawBorder) {
        for (NICollection c : boundaries) {
          c.paint(g2d);
        }
      }
      for (NICollection c : niCollections) {
        c.paint(g2d);
      }
      for (ICollection c : iCollections) {
        c.paint(g2d);
      }
      for (NICollection c : niCollections) {
        if (c.getClass() == NITextCollection.class) {
          c.paint(g2d);
        }
      }
      g2d.dispose();
      // Only schedules paint, which copies mapImage to the screen at the current offset.
      repaint();
    }
  }
  private boolean checkInteractiveHovering(Point p) {
    boolean redraw = false;
    // p is in mapImage pixels. First drops a hover the pointer has left, queueing it as UP.
    if (hoveringElement != null ) {
      if ( !hoveringElement.isHover(p.x, p.y) ) {
        hoveringElement.setState(InteractiveElement.State.UP);
        signalElements.add(hoveringElement);
        hoveringElement = null;
        redraw = true;
      }
    }
    // A hover that survives can still be taken by an element painted above it: the scan goes from
    // the top down and stops as soon as it reaches the current element.
    if (hoveringElement != null) {
      searchAbove: for (int i = iCollections.size() - 1; i >= 0; i--) {
        ICollection ic = iCollections.get(i);
        for (int j = ic.getInteractiveElements().size() - 1; j >= 0; j--) {
          InteractiveElement ie = ic.getInteractiveElements().get(j);
          if (ie == hoveringElement) {
            break searchAbove;
          }
          // With clipping on, elements outside the viewport cannot be hovered, because they are
          // not visible.
          if (!settings.clip || ie.isInViewport()) {
            if (ie.isHoverX(p.x) && ie.isHoverY(p.y)) {
              hoveringElement.setState(InteractiveElement.State.UP);
              signalElements.add(hoveringElement);
              ie.setState(InteractiveElement.State.HOVER);
              hoveringElement = ie;
              signalElements.add(ie);
              redraw = true;
              break searchAbove;
            }
          }
        }
      }
    } else {
      // With no current hover, the topmost matching element takes it, and at most one is chosen.
      searchAll: for (int i = iCollections.size() - 1; i >= 0; i--) {
        ICollection ic = iCollections.get(i);
        for (int j = ic.getInteractiveElements().size() - 1; j >= 0; j--) {
          InteractiveElement ie = ic.getInteractiveElements().get(j);
          if (!settings.clip || ie.isInViewport() ) {
            if (ie.isHoverX(p.x) && ie.isHoverY(p.y)) {
              ie.setState(InteractiveElement.State.HOVER);
              hoveringElement = ie;
              signalElements.add(ie);
              redraw = true;
              break searchAll;
            }
          }
        }
      }
    }
    // A hand cursor signals that a click would reach an element; otherwise the cursor is the pan
    // cursor.
    if (hoveringElement != null || pressingElement != null) {
      setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    } else {
      setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
    }
    return redraw;
  }
  /**
   * Moves a hover to DOWN. Returns true only if there was a hover; a press on empty map changes no
   * state.
   */
  private boolean checkInteractivePressed() {
    boolean elementStateChanged = hoveringElement != null;
    if (hoveringElement != null) {
      hoveringElement.setState(InteractiveElement.State.DOWN);
      pressingElement = hoveringElement;
      hoveringElement = null;
    }
    return elementStateChanged;
  }
  /**
   * Returns the pressed element to HOVER and queues it, completing a click.
   */
  private boolean checkInteractiveReleased() {
    boolean elementStateChanged = pressingElement != null;
    if (pressingElement != null) {
      pressingElement.setState(InteractiveElement.State.HOVER);
      hoveringElement = pressingElement;
      signalElements.add(pressingElement);
      pressingElement = null;
    }
    return elementStateChanged;
  }
  /**
   * Resets both the hover and the press to UP and queues each one. Returns true if either existed,
   * so the drag handler knows it must redraw.
   */
  private boolean checkInteractiveDragging() {
    boolean elementStateChanged;
    if (hoveringElement != null || pressingElement != null) {
      elementStateChanged = true;
    } else {
      elementStateChanged = false;
    }
    if (hoveringElement != null) {
      hoveringElement.setState(InteractiveElement.State.UP);
      signalElements.add(hoveringElement);
      hoveringElement = null;
    }
    if (pressingElement != null) {
      pressingElement.setState(InteractiveElement.State.UP);
      signalElements.add(pressingElement);
      pressingElement = null;
    }
    setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
    return elementStateChanged;
  }
  /**
   * Called after the redraw so that listeners see the map already showing the new state; clearing
   * afterwards keeps each change from being signalled twice.
   */
  private void signalStateChangedElements() {
    for (int i = 0; i < signalElements.size(); i++) {
      signalElements.get(i).signalListener();
    }
    signalElements.clear();
  }
  public void checkAllIntElInBounds() {
    for (ICollection c : iCollections) {
      if (c instanceof IPointCollection) {
        checkIntElFromCollInBounds((IPointCollection) c);
      }
    }
  }
  private void checkIntElFromCollInBounds(IPointCollection iec) {
    for (IPoint ie : iec.elements) {
      boolean inViewport = true;
      PointDouble mapLocation = ie.mapLocation;
      if (mapLocation.x < settings.bounds.minX) {
        inViewport = false;
      } else if (mapLocation.x > settings.bounds.maxX) {
        inViewport = false;
      } else if (mapLocation.y < settings.bounds.minY) {
        inViewport = false;
      } else if (mapLocation.y > settings.bounds.maxY) {
        inViewport = false;
      }
      ie.inViewport = inViewport;
    }
    iec.updateInteractiveBounds();
  }
  /**
   * recreates the image buffers for the new size and fits the map in it.
   */
  public void resized() {
    // A zero-sized component keeps its old images, but zoomFit still runs below.
    if (this.getWidth() != 0 && this.getHeight() != 0) {
      mapImage = new BufferedImage(getWidth() * 2, getHeight() * 2, BufferedImage.TYPE_INT_ARGB);
      buffer = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
      // The offset centres the 2x image: a 400x300 canvas gives an 800x600 image drawn at
      // (-200,-150), with a 200 and 150 pixel margin beyond each edge.
      mapImageOffset.x = -mapImage.getWidth() / 4;
      mapImageOffset.y = -mapImage.getHeight() / 4;
      // The image centre is also the canvas centre at the rest offset.
      mapImageAnchor.x = mapImage.getWidth() / 2;
      mapImageAnchor.y = mapImage.getHeight() / 2;
      canvasRatio = (double) getWidth() / getHeight();
    }
    // Every resize discards the current pan and zoom.
    zoomFit();
    setMinimumSize(new Dimension(10, 10));
  }
  /**
   * Centres the bounds in the image and picks one scale for both axes so that the whole bounds
   * fit.
   */
  public void zoomFit() {
    mapAnchor.x = settings.bounds.centerX;
    mapAnchor.y = settings.bounds.centerY;
    mapImageAnchor.x = getWidth();
    mapImageAnchor.y = getHeight();
    // Wider bounds than canvas fit by width: a 400x300 canvas (ratio 1.33) with 200x100 bounds
    // (ratio 2) gets scale 400/200=2, giving 400x200 pixels.
    scaleX = scaleY = settings.boundsRatio > canvasRatio ? getWidth() / settings.bounds.width : getHeight() / settings.bounds.height;
    zoomLevelX = 0;
    zoomLevelY = 0;
    drawMapAndRepaint();
    // Zoom levels restart at 0 here, so later wheel counts are relative to this fit.
    listener.zoomLevelChanged(zoomLevelX, zoomLevelY);
  }
  /**
   * Skips Canvas's default clearing of the background before painting, which would otherwise
   * flicker on every drag repaint.
   */
  @Override
  public void update(Graphics g) {
    paint(g);
  }
  @Override
  public void paint(Graphics g) {
    Graphics bufferGraphics = buffer.getGraphics();
    // Composes into the canvas-sized buffer first, so the screen receives one complete image.
    bufferGraphics.drawImage(mapImage, mapImageOffset.x, mapImageOffset.y, null);
    bufferGraphics.setColor(settings.unbufferedColor);
    int quartWidth = mapImage.getWidth() / 4;
    int quartHeight = mapImage.getHeight() / 4;
    // deltX is how far the image has been dragged from rest. Only when it exceeds the quarter
    // margin do the filled strips reach the canvas, covering exactly the part the image no longer
    // covers.
    int deltX = mapImageOffset.x + quartWidth;
    int deltY = mapImageOffset.y + quartHeight;
    if (deltX > 0) {
      bufferGraphics.fillRect(-quartWidth, -quartHeight, deltX, mapImage.getHeight());
    } else {
      bufferGraphics.fillRect(getWidth() + quartWidth + deltX, -quartHeight, -deltX, mapImage.getHeight());
    }
    if (deltY > 0) {
      bufferGraphics.fillRect(-quartWidth, -quartHeight, mapImage.getWidth(), deltY);
    } else {
      bufferGraphics.fillRect(-quartWidth, getHeight() + quartHeight + deltY, mapImage.getWidth(), -deltY);
    }
    bufferGraphics.dispose();
    // buffer is created only by resized, so before the first resize it still has the 100x100
    // placeholder size.
    g.drawImage(buffer, 0, 0, buffer.getWidth(), buffer.getHeight(), null);
  }
}
