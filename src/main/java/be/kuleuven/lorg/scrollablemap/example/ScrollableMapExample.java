/*
 * Builds a demo window with two stacked maps, fills them with randomly placed sample objects and
 * wires the top map's controls to its settings. The constructor creates thirty objects and then
 * calls createWindow, which assigns both map fields and every widget and ends by calling
 * createScrollableMap to attach listeners. Only then does it set the map bounds and define
 * adapters that turn an object into a point or a rectangle. It groups index ranges of the object
 * list into collections and adds them to the maps. Finally each map is told to tunnel events to
 * the other, so the link runs both ways.
 */
package be.kuleuven.lorg.scrollablemap.example;

import be.kuleuven.lorg.scrollablemap.ScrollableMap;
import be.kuleuven.lorg.scrollablemap.appearance.DefaultInteractivePointApp;
import be.kuleuven.lorg.scrollablemap.appearance.DefaultInteractiveRectangleApp;
import be.kuleuven.lorg.scrollablemap.appearance.DefaultPointApp;
import be.kuleuven.lorg.scrollablemap.appearance.DefaultPolygonApp;
import be.kuleuven.lorg.scrollablemap.appearance.DefaultRectangleApp;
import be.kuleuven.lorg.scrollablemap.element.ElementManager;
import be.kuleuven.lorg.scrollablemap.element.InteractiveElementListener;
import be.kuleuven.lorg.scrollablemap.element.collection.ICollection;
import be.kuleuven.lorg.scrollablemap.element.collection.NICollection;
import be.kuleuven.lorg.scrollablemap.element.point.PointLocationSetter;
import be.kuleuven.lorg.scrollablemap.element.rectangle.RectangleBoundsSetter;
import be.kuleuven.lorg.scrollablemap.geom.PointDouble;
import be.kuleuven.lorg.scrollablemap.geom.boundaries.BoundsReader;
import be.kuleuven.lorg.scrollablemap.listener.ScrollableMapListener;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class ScrollableMapExample {

	private JCheckBox cbBorder;
	private JCheckBox cbClip;
	private JCheckBox cbAntiAlias;
	private JTextField tfZoomX;
	private JButton btnZoomFit;
	private ScrollableMap scrollableMap;
	private JPanel coordinatesPanel;
	private JLabel lblXCaption;
	private JLabel lblX;
	private JLabel lblYCaption;
	private JLabel lblY;
	private JCheckBox cbZoomX;
	private JCheckBox cbZoomY;
	private JTextField tfZoomY;
	private JPanel halfPanel;
	private JPanel halfPanel2;
	private JPanel topPanel2;
	private JPanel coordinatesPanel2;
	private JLabel lblXCaption2;
	private JLabel lblX2;
	private JLabel lblYCaption2;
	private JLabel lblY2;
	private JPanel settingsPanel2;
	private JCheckBox cbBorder2;
	private JCheckBox cbClip2;
	private JCheckBox cbAntiAlias2;
	private JCheckBox cbZoomX2;
	private JTextField tfZoomX2;
	private JCheckBox cbZoomY2;
	private JTextField tfZoomY2;
	private JButton btnZoomFit2;
	private JPanel bottomPanel2;
	private ScrollableMap scrollableMap2;

	public ScrollableMapExample() {
		// Create some "MyObjects", in reality, element could be anything.
		ArrayList<MyObject> myObjects = new ArrayList<MyObject>();
		// Exactly thirty objects are made because the sublists below reach index 29; subList(25,
		// 30) would throw with fewer.
		for (int i = 0; i < 30; i++) {
			// Random x (-20 to 69) and y (-10 to 49)
			int x = (int) (Math.random() * 90) - 20;
			int y = (int) (Math.random() * 60) - 10;
			// width = 5 , height =2
			String name = "MyObject " + i;
			// create object
			MyObject mo = new MyObject(x, y, 5, 2, name);
			myObjects.add(mo);
		}
		// Must run before any map call below, because scrollableMap and scrollableMap2 stay null
		// until createWindow assigns them.
		createWindow();
		int minX = -10;
		int minY = 0;
		int width = 70;
		int height = 40;
		// Reading the rectangle as origin plus size gives x from -10 to 60 and y from 0 to 40,
		// while random objects span x -20 to 69 and y -10 to 49, so some start outside this area.
		scrollableMap.getSettingsEditor().setBounds(minX, minY, width, height);
		// The lower map takes a predefined area from BoundsReader instead of numeric bounds.
		scrollableMap2.getSettingsEditor().setBounds(BoundsReader.Country.BELGIUM);

		// The setter fills the PointDouble it is handed instead of returning one, placing the
		// point at the object's centre.
		PointLocationSetter lg = new PointLocationSetter() {
			@Override
			public void setLocation(Object obj, PointDouble toFill) {
				MyObject mo = (MyObject) obj;
				// With x=10, y=4 and size 5 by 2 the point is (10 + 5/2, 4 + 2/2); if the getters
				// return int, 5/2 truncates to 2, giving (12, 5).
				toFill.x = mo.getX() + mo.getWidth() / 2;
				toFill.y = mo.getY() + mo.getHeight() / 2;
			}
		};

		// The object's position is the top-left corner and the size is added for the bottom-right,
		// so (10, 4) becomes (10, 4) to (15, 6).
		RectangleBoundsSetter rbs = new RectangleBoundsSetter() {
			@Override
			public void setBounds(Object obj, PointDouble topLeft, PointDouble bottomRight) {
				MyObject mo = (MyObject) obj;
				topLeft.x = mo.getX();
				topLeft.y = mo.getY();
				bottomRight.x = topLeft.x + mo.getWidth();
				bottomRight.y = topLeft.y + mo.getHeight();
			}
		};

		// One listener serves both interactive collections and always writes to the top half's
		// coordinate labels.
		InteractiveElementListener iel = new InteractiveElementListener() {

			@Override
			public void elementHovered(boolean hovering, Object element) {
				// Hover-on shows the object's position; hover-off clears both labels so no stale
				// value remains.
				if (hovering) {
					MyObject mo = (MyObject) element;
					lblX.setText(mo.getX() + "");
					lblY.setText(mo.getY() + "");
				} else {
					lblX.setText("");
					lblY.setText("");
				}
			}

			@Override
			public void elementClicked(Object element) {
				// A click replaces the coordinates with a marker, which stays until the next hover
				// event rewrites the labels.
				lblX.setText("Clk");
				lblY.setText("Clk");
			}
		};

		// Define the styling
		ElementManager mem = scrollableMap.getElementManager();
		// subList end indices are exclusive, so the polygon uses objects 0 to 3, which are also
		// among the dots built from 0 to 14.
		NICollection polygon = mem.createNonInteractivePoints(myObjects.subList(0, 4), lg, new DefaultPolygonApp(Color.BLUE, 2f), null);
		NICollection dots = mem.createNonInteractivePoints(myObjects.subList(0, 15), lg, new DefaultPointApp(), null);

		// Interactive dots use objects 20 to 24, plain rectangles 15 to 19 and interactive
		// rectangles 25 to 29, so apart from the polygon and dot overlap each object lands in one
		// collection.
		ICollection intDots = mem.createInteractivePoints(myObjects.subList(20, 25), lg, new DefaultInteractivePointApp(), iel, null);

		NICollection rectangles = mem.createNonInteractiveRectangles(myObjects.subList(15, 20), rbs, new DefaultRectangleApp(), null);

		ICollection intRects = mem.createInteractiveRectangles(myObjects.subList(25, 30), rbs, new DefaultInteractiveRectangleApp(), iel, null);

		scrollableMap.addCollection(polygon);
		scrollableMap.addCollection(dots);
		scrollableMap.addCollection(intDots);
		scrollableMap.addCollection(rectangles);
		scrollableMap.addCollection(intRects);

		// The lower map builds its collection through its own element manager, drawing only the
		// first fifteen objects as plain dots.
		scrollableMap2.addCollection(scrollableMap2.getElementManager().createNonInteractivePoints(myObjects.subList(0, 15), lg, new DefaultPointApp(), null));

		scrollableMap.tunnelEventsTo(scrollableMap2);
		scrollableMap2.tunnelEventsTo(scrollableMap);
	}

	/**
	 * Attaches listeners to the top half's controls, so it needs the fields createWindow assigns;
	 * it is called from the end of that method. JCheckBox.setSelected fires no ActionEvent, so
	 * these listeners act only on user clicks, and the boxes' initial ticks are not pushed to the
	 * map.
	 */
	public void createScrollableMap() {
		// -----------------------------------------------------------
		// A lot of these are just for demonstration purposes
		// -----------------------------------------------------------

		// Control Border
		cbBorder.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Each listener reads isSelected when the event arrives, so the setting follows
				// the box's current state.
				scrollableMap.getSettingsEditor().setDrawBorder(cbBorder.isSelected());
			}
		});

		// Control Clipping
		cbClip.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				scrollableMap.getSettingsEditor().setClipping(cbClip.isSelected());
			}
		});

		// Control Anti Aliasing
		cbAntiAlias.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				scrollableMap.getSettingsEditor().setAntiAlias(cbAntiAlias.isSelected());
			}
		});

		// Control ZoomX
		cbZoomX.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				scrollableMap.getSettingsEditor().setZoomX(cbZoomX.isSelected());
			}
		});

		// Control ZoomY
		cbZoomY.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				scrollableMap.getSettingsEditor().setZoomY(cbZoomY.isSelected());
			}
		});

		// Zoom Fit
		btnZoomFit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Asks the map to change its zoom to fit its content; any new zoom levels reach
				// the text fields through the listener set in createWindow.
				scrollableMap.zoomFit();
			}
		});
	}

	/**
	 * Builds the frame with two identical halves, each holding a bar of labels and settings over a
	 * map. Each map and control is assigned to a field before createScrollableMap runs. The frame
	 * is made visible last, so it appears with the full layout.
	 */
	public void createWindow() {
		final JFrame frame = new JFrame();
		frame.setBounds(100, 100, 636, 559);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// GridLayout(1, 0) means one row and as many columns as children; here there is a single
		// child.
		frame.getContentPane().setLayout(new GridLayout(1, 0, 0, 0));

		JPanel borderPanel = new JPanel();
		borderPanel.setBackground(Color.BLACK);
		borderPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		frame.getContentPane().add(borderPanel);
		// GridLayout(0, 1) stacks children in one column, giving halfPanel and halfPanel2 equal
		// height.
		borderPanel.setLayout(new GridLayout(0, 1, 0, 0));

		this.halfPanel = new JPanel();
		halfPanel.setBackground(Color.BLACK);
		borderPanel.add(halfPanel);
		GridBagLayout gbl_halfPanel = new GridBagLayout();
		gbl_halfPanel.columnWidths = new int[] { 0, 0 };
		gbl_halfPanel.rowHeights = new int[] { 0, 0, 0 };
		// Column weight 1.0 lets the single column take all extra width; the trailing
		// Double.MIN_VALUE entries follow GridBagLayout's array convention.
		gbl_halfPanel.columnWeights = new double[] { 1.0, Double.MIN_VALUE };
		// Row 0, the bar, keeps its preferred height while row 1, the map, takes all extra
		// vertical space.
		gbl_halfPanel.rowWeights = new double[] { 0.0, 1.0, Double.MIN_VALUE };
		halfPanel.setLayout(gbl_halfPanel);

		JPanel topPanel = new JPanel();
		GridBagConstraints gbc_topPanel = new GridBagConstraints();
		gbc_topPanel.fill = GridBagConstraints.BOTH;
		gbc_topPanel.insets = new Insets(0, 0, 5, 0);
		gbc_topPanel.gridx = 0;
		gbc_topPanel.gridy = 0;
		halfPanel.add(topPanel, gbc_topPanel);
		topPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		topPanel.setBackground(Color.BLACK);

		GridBagLayout gbl_topPanel = new GridBagLayout();
		// Minimum widths of 105 and 296 pixels; with weights 0 and 1 only the settings column
		// grows.
		gbl_topPanel.columnWidths = new int[] { 105, 296, 0 };
		gbl_topPanel.rowHeights = new int[] { 37, 0 };
		gbl_topPanel.columnWeights = new double[] { 0.0, 1.0, Double.MIN_VALUE };
		gbl_topPanel.rowWeights = new double[] { 0.0, Double.MIN_VALUE };
		topPanel.setLayout(gbl_topPanel);

		this.coordinatesPanel = new JPanel();
		coordinatesPanel.setBorder(new EtchedBorder(EtchedBorder.RAISED, null, null));
		GridBagConstraints gbc_coordinatesPanel = new GridBagConstraints();
		gbc_coordinatesPanel.fill = GridBagConstraints.BOTH;
		gbc_coordinatesPanel.insets = new Insets(0, 0, 0, 5);
		gbc_coordinatesPanel.gridx = 0;
		gbc_coordinatesPanel.gridy = 0;
		topPanel.add(coordinatesPanel, gbc_coordinatesPanel);
		coordinatesPanel.setLayout(new GridLayout(1, 0, 0, 0));

		this.lblXCaption = new JLabel("x:");
		lblXCaption.setHorizontalAlignment(SwingConstants.CENTER);
		lblXCaption.setFont(new Font("Tahoma", Font.PLAIN, 11));
		coordinatesPanel.add(lblXCaption);

		this.lblX = new JLabel("-");
		coordinatesPanel.add(lblX);

		this.lblYCaption = new JLabel("y:");
		lblYCaption.setHorizontalAlignment(SwingConstants.CENTER);
		lblYCaption.setFont(new Font("Tahoma", Font.PLAIN, 11));
		coordinatesPanel.add(lblYCaption);

		this.lblY = new JLabel("-");
		coordinatesPanel.add(lblY);

		JPanel settingsPanel = new JPanel();
		settingsPanel.setBorder(new EtchedBorder(EtchedBorder.RAISED, null, null));
		GridBagConstraints gbc_settingsPanel = new GridBagConstraints();
		// Without a fill, the NORTHEAST anchor keeps the settings panel at preferred size in the
		// top-right corner of its cell.
		gbc_settingsPanel.anchor = GridBagConstraints.NORTHEAST;
		gbc_settingsPanel.gridx = 1;
		gbc_settingsPanel.gridy = 0;
		topPanel.add(settingsPanel, gbc_settingsPanel);

		this.cbBorder = new JCheckBox("Border");
		cbBorder.setSelected(true);
		cbBorder.setFont(new Font("Tahoma", Font.PLAIN, 11));
		settingsPanel.add(cbBorder);

		this.cbClip = new JCheckBox("Clip");
		cbClip.setSelected(true);
		cbClip.setFont(new Font("Tahoma", Font.PLAIN, 11));
		settingsPanel.add(cbClip);

		this.cbAntiAlias = new JCheckBox("Anti Alias");
		cbAntiAlias.setSelected(true);
		cbAntiAlias.setFont(new Font("Tahoma", Font.PLAIN, 11));
		settingsPanel.add(cbAntiAlias);

		this.cbZoomX = new JCheckBox("ZoomX:");
		cbZoomX.setSelected(true);
		cbZoomX.setFont(new Font("Tahoma", Font.PLAIN, 11));
		settingsPanel.add(cbZoomX);

		this.tfZoomX = new JTextField();
		tfZoomX.setText("0");
		tfZoomX.setHorizontalAlignment(SwingConstants.CENTER);
		tfZoomX.setFont(new Font("Tahoma", Font.PLAIN, 11));
		// The zoom fields are read-only displays, changed only by the zoom listener below.
		tfZoomX.setEditable(false);
		settingsPanel.add(tfZoomX);
		tfZoomX.setColumns(2);

		this.cbZoomY = new JCheckBox("ZoomY:");
		cbZoomY.setSelected(true);
		cbZoomY.setFont(new Font("Tahoma", Font.PLAIN, 11));
		settingsPanel.add(cbZoomY);

		this.tfZoomY = new JTextField();
		tfZoomY.setHorizontalAlignment(SwingConstants.CENTER);
		tfZoomY.setText("0");
		tfZoomY.setEditable(false);
		settingsPanel.add(tfZoomY);
		tfZoomY.setColumns(2);

		this.btnZoomFit = new JButton("Zoom fit");
		btnZoomFit.setFont(new Font("Tahoma", Font.PLAIN, 11));
		settingsPanel.add(btnZoomFit);

		// Assigned to the field here because the constructor uses it after createWindow returns.
		scrollableMap = new ScrollableMap();
		scrollableMap.setScrollableMapListener(new ScrollableMapListener() {
			@Override
			public void zoomLevelChanged(int zoomLevelX, int zoomLevelY) {
				tfZoomX.setText(String.valueOf(zoomLevelX));
				tfZoomY.setText(String.valueOf(zoomLevelY));
			}
		});

		scrollableMap.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				// Converts the click's pixel position to map coordinates and prints them.
				PointDouble pd = scrollableMap.translateToMapCoords(e.getPoint());
				System.out.println("(" + pd.x + "," + pd.y + ")");
			}
		});

		JPanel bottomPanel = new JPanel();
		GridBagConstraints gbc_bottomPanel = new GridBagConstraints();
		gbc_bottomPanel.fill = GridBagConstraints.BOTH;
		gbc_bottomPanel.gridx = 0;
		gbc_bottomPanel.gridy = 1;
		halfPanel.add(bottomPanel, gbc_bottomPanel);
		bottomPanel.setBackground(Color.BLACK);
		bottomPanel.setBorder(new EmptyBorder(0, 5, 5, 5));
		bottomPanel.setLayout(new GridLayout(0, 1, 0, 0));
		// A one-column GridLayout with one child makes the map fill the whole bottom panel apart
		// from the border.
		bottomPanel.add(scrollableMap);

		// The second half repeats the first half's layout with its own widgets, laid out the same
		// way.
		this.halfPanel2 = new JPanel();
		halfPanel2.setBackground(Color.BLACK);
		borderPanel.add(halfPanel2);
		GridBagLayout gbl_halfPanel2 = new GridBagLayout();
		gbl_halfPanel2.columnWidths = new int[] { 0, 0 };
		gbl_halfPanel2.rowHeights = new int[] { 0, 0, 0 };
		gbl_halfPanel2.columnWeights = new double[] { 1.0, Double.MIN_VALUE };
		gbl_halfPanel2.rowWeights = new double[] { 0.0, 1.0, Double.MIN_VALUE };
		halfPanel2.setLayout(gbl_halfPanel2);

		this.topPanel2 = new JPanel();
		topPanel2.setBorder(new EmptyBorder(5, 5, 5, 5));
		topPanel2.setBackground(Color.BLACK);
		GridBagConstraints gbc_topPanel2 = new GridBagConstraints();
		gbc_topPanel2.fill = GridBagConstraints.BOTH;
		gbc_topPanel2.insets = new Insets(0, 0, 5, 0);
		gbc_topPanel2.gridx = 0;
		gbc_topPanel2.gridy = 0;
		halfPanel2.add(topPanel2, gbc_topPanel2);
		GridBagLayout gbl_topPanel2 = new GridBagLayout();
		gbl_topPanel2.columnWidths = new int[] { 105, 296, 0 };
		gbl_topPanel2.rowHeights = new int[] { 37, 0 };
		gbl_topPanel2.columnWeights = new double[] { 0.0, 1.0, Double.MIN_VALUE };
		gbl_topPanel2.rowWeights = new double[] { 0.0, Double.MIN_VALUE };
		topPanel2.setLayout(gbl_topPanel2);

		this.coordinatesPanel2 = new JPanel();
		coordinatesPanel2.setBorder(new EtchedBorder(EtchedBorder.RAISED, null, null));
		GridBagConstraints gbc_coordinatesPanel2 = new GridBagConstraints();
		gbc_coordinatesPanel2.fill = GridBagConstraints.BOTH;
		gbc_coordinatesPanel2.insets = new Insets(0, 0, 0, 5);
		gbc_coordinatesPanel2.gridx = 0;
		gbc_coordinatesPanel2.gridy = 0;
		topPanel2.add(coordinatesPanel2, gbc_coordinatesPanel2);
		coordinatesPanel2.setLayout(new GridLayout(1, 0, 0, 0));

		this.lblXCaption2 = new JLabel("x:");
		lblXCaption2.setHorizontalAlignment(SwingConstants.CENTER);
		lblXCaption2.setFont(new Font("Tahoma", Font.PLAIN, 11));
		coordinatesPanel2.add(lblXCaption2);

		this.lblX2 = new JLabel("-");
		coordinatesPanel2.add(lblX2);

		this.lblYCaption2 = new JLabel("y:");
		lblYCaption2.setHorizontalAlignment(SwingConstants.CENTER);
		lblYCaption2.setFont(new Font("Tahoma", Font.PLAIN, 11));
		coordinatesPanel2.add(lblYCaption2);

		this.lblY2 = new JLabel("-");
		coordinatesPanel2.add(lblY2);

		this.settingsPanel2 = new JPanel();
		settingsPanel2.setBorder(new EtchedBorder(EtchedBorder.RAISED, null, null));
		GridBagConstraints gbc_settingsPanel2 = new GridBagConstraints();
		gbc_settingsPanel2.anchor = GridBagConstraints.NORTHEAST;
		gbc_settingsPanel2.gridx = 1;
		gbc_settingsPanel2.gridy = 0;
		// The NORTHEAST anchor again keeps this settings panel at preferred size in the top-right
		// corner.
		topPanel2.add(settingsPanel2, gbc_settingsPanel2);

		this.cbBorder2 = new JCheckBox("Border");
		cbBorder2.setSelected(true);
		cbBorder2.setFont(new Font("Tahoma", Font.PLAIN, 11));
		settingsPanel2.add(cbBorder2);

		this.cbClip2 = new JCheckBox("Clip");
		cbClip2.setSelected(true);
		cbClip2.setFont(new Font("Tahoma", Font.PLAIN, 11));
		settingsPanel2.add(cbClip2);

		this.cbAntiAlias2 = new JCheckBox("Anti Alias");
		cbAntiAlias2.setSelected(true);
		cbAntiAlias2.setFont(new Font("Tahoma", Font.PLAIN, 11));
		settingsPanel2.add(cbAntiAlias2);

		this.cbZoomX2 = new JCheckBox("ZoomX:");
		cbZoomX2.setSelected(true);
		cbZoomX2.setFont(new Font("Tahoma", Font.PLAIN, 11));
		settingsPanel2.add(cbZoomX2);

		this.tfZoomX2 = new JTextField();
		tfZoomX2.setText("0");
		tfZoomX2.setHorizontalAlignment(SwingConstants.CENTER);
		tfZoomX2.setFont(new Font("Tahoma", Font.PLAIN, 11));
		// Read-only like the top half's zoom fields; the zoom listener set above writes only
		// tfZoomX and tfZoomY.
		tfZoomX2.setEditable(false);
		tfZoomX2.setColumns(2);
		settingsPanel2.add(tfZoomX2);

		this.cbZoomY2 = new JCheckBox("ZoomY:");
		cbZoomY2.setSelected(true);
		cbZoomY2.setFont(new Font("Tahoma", Font.PLAIN, 11));
		settingsPanel2.add(cbZoomY2);

		this.tfZoomY2 = new JTextField();
		tfZoomY2.setText("0");
		tfZoomY2.setHorizontalAlignment(SwingConstants.CENTER);
		tfZoomY2.setEditable(false);
		tfZoomY2.setColumns(2);
		settingsPanel2.add(tfZoomY2);

		this.btnZoomFit2 = new JButton("Zoom fit");
		btnZoomFit2.setFont(new Font("Tahoma", Font.PLAIN, 11));
		settingsPanel2.add(btnZoomFit2);

		this.bottomPanel2 = new JPanel();
		bottomPanel2.setBorder(new EmptyBorder(0, 5, 5, 5));
		bottomPanel2.setBackground(Color.BLACK);
		GridBagConstraints gbc_bottomPanel2 = new GridBagConstraints();
		gbc_bottomPanel2.fill = GridBagConstraints.BOTH;
		gbc_bottomPanel2.gridx = 0;
		gbc_bottomPanel2.gridy = 1;
		halfPanel2.add(bottomPanel2, gbc_bottomPanel2);
		bottomPanel2.setLayout(new GridLayout(0, 1, 0, 0));

		// Assigned before createScrollableMap and before the constructor sets its bounds, which
		// would fail on null.
		scrollableMap2 = new ScrollableMap();
		bottomPanel2.add(scrollableMap2);

		// Called only after every control field exists, since the listeners dereference them.
		createScrollableMap();
		frame.setVisible(true);
	}

	public static void main(String[] args) {
		// Building the instance creates and shows the window; no reference is kept because the
		// frame's listeners hold what they need.
		new ScrollableMapExample();
	}

}
