/*
 * Draws one beam with support symbols at both ends and, while the user drags near it, a load arrow
 * plus displaced-shape, moment, shear, axial and reaction diagrams read from fixed per-node,
 * per-load-case tables. The mouse handlers pick the two nodes nearest the pointer, turn its
 * projection between them into weights dist0 and dist1 that sum to 1, and derive scalingFactor
 * from the pointer's distance to the beam. draw() then refills the tables with that factor and has
 * each Member blend the two load cases named in loadCase with those weights. Handlers and draw()
 * share state only through applet fields, among them the mouseClose/mouseCloseReverse flags,
 * closestPoints and the single loadPosition vector that getLoadPosition writes and the arrow and
 * diagrams read. The "draw model" toggle switches between a fading render image and this edit
 * mode, and keys freeze the loop, save a TIFF or arm a one-frame PDF recording.
 */
import controlP5.ControlFont;
import controlP5.ControlP5;
import controlP5.Textlabel;
import controlP5.Toggle;

import point2line.Space2;
import point2line.Vect2;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;
import processing.core.PVector;

/**
 * The inner classes below are non-static, so they call the applet's drawing functions and read
 * mouseX and mouseY directly; every model object is created in field initialisers or in setup()
 * before the first frame.
 */
public class sketch_01 extends PApplet {

	//MODEL INITIAL DATA

	int nMember;
	int nMembers = 1;
	/**
	 * The tables in Nodes, Displacements, BendingMoments, Shear, Axial and supportReactions fill
	 * exactly five nodes or load cases, and draw() places the second support at
	 * nodesTemp[nMembNodes - 1], so this value has to agree with them.
	 */
	int nMembNodes = 5;//number of nodes for each member
	int nSupports = 2;
	/**
	 * setup() gives each member the integer part of random(seed), so with 5 its randomSeed in
	 * create() is one of 0 to 4.
	 */
	int seed = 5;
	/**
	 * Inner nodes in Member.create are shifted by up to this many pixels in x and y;
	 * supportCondition takes scketchiness - 1 as its hatch jitter, which is 0 for a value of 1, so
	 * the hatch lines come out unjittered.
	 */
	int scketchiness = 1;
	/**
	 * Multiplies the pointer-to-beam distance inside the pow() that mouseDragged uses for
	 * scalingFactor.
	 */
	float magDefault = 40;
	float magnitudeMax = 100;
	/**
	 * One load case per node: mouseDragged numbers them nMember * nMembNodes + node index, so 1 *
	 * 5 gives cases 0 to 4, the last index of every table.
	 */
	int nLoadCases = nMembers * nMembNodes;
	int nNodes = (nMembers * nMembNodes) - 2;
	//data containers for the main model elements
	Member[] member = new Member[nMembers];
	/**
	 * The constructor only stores sizes; coordinates exist once setup() calls getValues, and each
	 * Member keeps a reference to its row of that array rather than a copy.
	 */
	Nodes nodes = new Nodes(nMembers, nMembNodes);
	/**
	 * Each getValues or getValuesReverse call on these containers allocates a fresh value array,
	 * so draw() refills them on every dragged frame with the current scaling factor before reading
	 * them.
	 */
	Displacements nodesDisplacements = new Displacements(nMembers, nMembNodes, nLoadCases);
	BendingMoments elementsBendingMoments = new BendingMoments(nMembers, nMembNodes, nLoadCases);
	Shear elementsShear = new Shear(nMembers, nMembNodes, nLoadCases);
	Axial elementsAxial = new Axial(nMembers, nMembNodes, nLoadCases);
	/**
	 * One arrow object draws the load; reaction is reused for both supports because updateReaction
	 * resets its dimensions on every call and display() keeps nothing between calls.
	 */
	LoadArrow load = new LoadArrow();
	LoadArrow reaction = new LoadArrow();
	LoadArrow momentReaction = new LoadArrow(); 
	/**
	 * Member.getLoadPosition writes into this object in place instead of returning a point, so the
	 * load arrow, the diagrams and the projection in mouseDragged all see the result through this
	 * one reference.
	 */
	PVector loadPosition = new PVector();
	//containers for global variables and support objects
	Vect2 mouse = new Vect2();
	/**
	 * Screen positions of the two nodes nearest the pointer; cP, the pointer's closest point, is
	 * found on the line through them.
	 */
	Vect2 linePoint0 = new Vect2();
	Vect2 linePoint1 = new Vect2();
	/**
	 * End points of the member as last drawn (nodesTemp), used as the target line for projecting
	 * cP.
	 */
	Vect2 linePoint0D = new Vect2();
	Vect2 linePoint1D = new Vect2();
	/**
	 * cP is the pointer projected onto the line through the two nearest nodes, cPProj a second
	 * point that fixes a projection direction from cP, and cPD the point where that direction
	 * meets the line linePoint0D to linePoint1D.
	 */
	Vect2 cP = new Vect2();
	Vect2 cPProj = new Vect2();
	Vect2 cPD = new Vect2();
	PVector[] projAxis = new PVector[2];
	float distanceToMember;
	/**
	 * Set by mouseDragged from the pointer distance and reset to 1 on release; scalingFactor
	 * scales node displacements and the load and reaction arrow lengths, while scalingFactorBM
	 * scales the moment, shear and axial tables.
	 */
	float scalingFactor;
	float scalingFactorBM;
	float sfBM = 10;//visual scaling factor for the bending moment diagram on the deformed shape
	float mindis0;
	float mindis1;
	int[] closestPoints = new int[2];
	float d0;
	float d1;
	float d;
	/**
	 * Interpolation weights written by mouseDragged: dist0 belongs to closestPoints[0] and dist1
	 * to closestPoints[1]; they sum to 1 and the nearer node gets the larger share.
	 */
	float dist0;
	float dist1;
	/**
	 * Load-case numbers of the two nearest nodes, nMember * nMembNodes + node index; they index
	 * the last dimension of every table.
	 */
	int[] loadCase = new int[2];
	//flags for global boolean conditions
	boolean mouseClose;
	boolean mouseCloseReverse;
	boolean isInside;
	boolean isInsideReverse;
	/**
	 * Recomputed on every drag: true when the pointer lies in the member's long strip
	 * regionVertices2 (or regionVertices2Reverse); when false the members drop the blend and use
	 * only the nearest node's load case, with weights 1 and 0.
	 */
	boolean loadArrowIsInside;
	boolean loadArrowIsInsideReverse;
	/**
	 * True from the first drag event until release; draw() builds the load and the diagrams only
	 * while it is set.
	 */
	boolean dragged;
	//supports Conditions
	supportCondition[] supports = new supportCondition[nSupports];
	//force and moment reaction for structural elements//supports
	supportReactions suppReactions = new supportReactions(nSupports, nLoadCases);
	//LINE ORIENTATION VECTOR
	PVector x = new PVector(1,0,0);
	/**
	 * Screen y grows downward, so this points up; as xy = {x, y} it turns local offsets (dx, dy)
	 * into screen offsets (dx, -dy), which is how the reaction arrows are laid out.
	 */
	PVector y = new PVector(0,-1,0);
	PVector[] xy = new PVector[2];
	PVector[] yx = new PVector[2];
	//INTERFACE GUI BUTTONS
	ControlP5 controlP5;
	ControlP5 controlP5_2;
	int dy = 25;
	/**
	 * Toggles are stacked dy = 25 px apart from here, all at x 1000: draw model at y 95, deformed
	 * shape 120, moment 145, shear 170, axial 195, reactions 220.
	 */
	PVector firstTogglePosition = new PVector(1000, 120, 0);
	Toggle t1, t2, t3, t4, t5, t6;
	Textlabel txt1, txt2, txt3, txt4;
	int toggle;
	PFont myFont1, myFont2;
	ControlFont font1, font2;
	/**
	 * Grey label colour; draw() rewrites it each frame during the fades and pushes it into the
	 * labels.
	 */
	int textColor = color(50);
	int backgroundButton = color( 230 );
	PImage sketch_01_2, backGround;
	boolean fadeImage;
	boolean showImage;
	/**
	 * fade is the alpha that tint() gives the render image and, while fading, the grey of the
	 * labels; fade2 drives the label fade-back in render mode; fade3 is the grey of the draw-model
	 * box; fade4 is the stroke grey of the beam in edit mode.
	 */
	float fade, fade2, fade3, fade4;

	boolean record = false;//flag for pdf recording
	/**
	 * Set in draw() from the deformed-shape toggle and handed to getLoadPosition, which then adds
	 * the displacement to the load point.
	 */
	boolean isDeformedShapeShown = false;

	/**
	 * Order matters here: the fonts must exist before getInterface applies them, nodes.getValues
	 * must run before the members read nodes.coordinates, and the members before the supports,
	 * which take member[0].start and end.
	 */
	public void setup() {
		// Processing's background(PImage) needs an image the size of the window, so background.jpg
		// is expected at 1200 x 765.
		size(1200, 765);
		sketch_01_2 = loadImage("sketch_01.jpg");
		backGround = loadImage("background.jpg");
		background(backGround);
		imageMode( CENTER );
		showImage = true;

		fade = 255;
		fade2 = 0;
		fade3 = 230;
		fade4 = 255;

		stroke(0);
		fill(0);

		//CONTROL P5

		myFont1 = createFont("Arial Bold", 15, true);
		myFont2 = createFont("Arial", 11, true);
		font1 = new ControlFont(myFont1, 15);
		font2 = new ControlFont(myFont2, 11);

		// xy and yx hold the same two axis vectors in opposite order; xy is the frame passed to
		// the reaction arrows.
		xy[0] = x;
		xy[1] = y;
		yx[0] = y;
		yx[1] = x;
		//calling procedures for creating user control interface

		getInterface();

		// With factor 105 the five nodes land at x = 245, 402.5, 560, 717.5 and 875 on y = 400, so
		// the member is 630 px long with nodes 157.5 px apart.
		nodes.getValues(105);

		for (int i = 0; i < nMembers; i++) {
			// The member's jitter seed is fixed here, so create() redraws the same sketchy line on
			// every frame.
			member[i] = new Member(nodes.coordinates[i], PApplet.parseInt(random(seed)), scketchiness); 
		}

		// Both supports rotate the member frame by -90 degrees; for this horizontal beam the frame
		// becomes {(0,-1), (-1,0)}, which maps a local offset (a, b) to screen (-b, -a), so
		// negative a points down on screen.
		supports[0] = new supportCondition(member[0].start, member[0].orientation, true, -90, 0, scketchiness);
		supports[1] = new supportCondition(member[0].end, member[0].orientation, true, -90, 1, scketchiness);
	}

	/**
	 * Builds two controller groups: controlP5 with the bold font for the toggles and the title,
	 * and controlP5_2 with the small font for the instruction labels, which stay hidden until edit
	 * mode.
	 */
	public void getInterface(){
		smooth();
		//MAIN FUNCTIONS INTERFACE
		controlP5 = new ControlP5(this);
		controlP5.setControlFont(font1);
 
		// t4 switches between render mode (0) and edit mode (1); draw() and the mouse handlers
		// poll its value rather than reacting to an event.
		t4 = controlP5.addToggle(" draw model", firstTogglePosition.x, (firstTogglePosition.y - dy), 20, 20);
		int color = color(50, 50, 50);
		t4.setColorLabel(textColor);
		t4.setColorBackground(backgroundButton);
		t4.setColorActive(color);

		t6 = controlP5.addToggle(" deformed shape", firstTogglePosition.x, firstTogglePosition.y, 20, 20);
		int color1 = color(100, 100, 100);
		t6.setColorLabel(textColor);
		t6.setColorBackground(backgroundButton);
		t6.setColorActive(color1);

		t1 = controlP5.addToggle(" moment", firstTogglePosition.x, firstTogglePosition.y + 1*dy, 20, 20); 
		// t1, t2 and t3 start hidden; draw() hides and clears all five diagram toggles in render
		// mode and shows them in edit mode.
		t1.setVisible(false);
		int color2 = color(255, 0, 0);
		t1.setColorLabel(textColor);
		t1.setColorBackground(backgroundButton);
		t1.setColorActive(color2);

		t2 = controlP5.addToggle(" shear", firstTogglePosition.x, firstTogglePosition.y + 2*dy, 20, 20);
		t2.setVisible(false);
		int color3 = color(0, 255, 0);
		t2.setColorLabel(textColor);
		t2.setColorBackground(backgroundButton);
		t2.setColorActive(color3);
	  	
		t5 = controlP5.addToggle(" axial", firstTogglePosition.x, firstTogglePosition.y + 3*dy, 20, 20);
		int color4 = color(255, 255, 0);
		t5.setColorLabel(textColor);
		t5.setColorBackground(backgroundButton);
		t5.setColorActive(color4);

		t3 = controlP5.addToggle(" reactions", firstTogglePosition.x, firstTogglePosition.y + 4*dy, 20, 20);
		t3.setVisible(false);
		int color5 = color(139,0,139);
		t3.setColorLabel(textColor);
		t3.setColorBackground(backgroundButton);
		t3.setColorActive(color5);

		// Styles every toggle caption the same way, including t4, whose caption text draw() swaps
		// between "draw model" and "show render".
		addcaptionLabel(t1);
		addcaptionLabel(t2);
		addcaptionLabel(t3);
		addcaptionLabel(t4);
		addcaptionLabel(t5);
		addcaptionLabel(t6);
	  	
		txt4 = controlP5.addTextlabel("label","SIMPLY SUPPORTED BEAM",165, 670);
		txt4.setColorValue(textColor);
	  
		// A separate ControlP5 instance lets these labels carry font2 while the toggles keep
		// font1.
		controlP5_2 = new ControlP5(this);
		controlP5_2.setControlFont(font2);

		txt1 = controlP5_2.addTextlabel("label","- DRAG  WITH  LEFT \n\n  BUTTON  ON  THE \n\n  PORTAL  FRAME \n\n  TO   DISPLAY \n\n  DEFORMATION",35,100);
		txt1.setVisible(false);
		txt1.setColorValue(textColor);

		txt2 = controlP5_2.addTextlabel("label","- USE TOGGLES TO \n\n  DISPLAY MOMENT  \n\n  SHEAR  AND  \n\n  REACTIONS FORCES ",35,230);
		txt2.setVisible(false);
		txt2.setColorValue(textColor);

		txt3 = controlP5_2.addTextlabel("label","- PRESS ENTER  TO\n\n  FREEZE  THE  MODEL \n\n",35,340);
		txt3.setVisible(false);
		txt3.setColorValue(textColor); 
	}
	/**
	 * Upper-cases the caption and puts it on a white 76 x 13 px backing, shifted by fixed margins
	 * and padding relative to its 20 x 20 box.
	 */
	public void addcaptionLabel(Toggle toggle){
		toggle.captionLabel().toUpperCase(true);
		toggle.captionLabel().setColorBackground(color(255));
		toggle.captionLabel().style().movePadding(2,5,0,0);
		toggle.captionLabel().style().moveMargin(-23,0,0,20);
		toggle.captionLabel().style().backgroundWidth = 76;
		toggle.captionLabel().style().backgroundHeight = 13;
	}

	//MOUSE EVENTS

	public void mousePressed() {

		// Presses count only in edit mode.
		if (PApplet.parseInt( t4.value() ) == 1){//FUNCTION EXECUTED ONLY IN THE EDIT MODE

			// Restarts draw() after ENTER or 'i' stopped it with noLoop(), so a new press
			// unfreezes the model.
			loop();

			Vect2 mousePoint = new Vect2(mouseX, mouseY);
			for (int i = 0; i < nMembers; i++) {
				// Every member is tested, so with overlapping regions the last member hit sets
				// nMember; a press outside all regions leaves both flags false, and the following
				// drag then updates only the nearest nodes and the weights.
				isInside=Space2.insidePolygon(mousePoint, member[i].regionVertices);//persistent if pressed, check TRUE of FALSE if it is inside a region
				isInsideReverse=Space2.insidePolygon(mousePoint, member[i].regionVerticesReverse);

				if (isInside){
					mouseClose=true;//controlling the pressed state
					nMember=i;//getting the number of the pressed member, if  there are more than one and they are intersecting
				}

				if (isInsideReverse){
					mouseCloseReverse=true;//controlling the pressed state
					nMember=i;//getting the number of the pressed member, if  there are more than one and they are intersecting
				}
			}
		}

	}

	/**
	 * Runs on each drag event: finds the nearest and second-nearest nodes of the pressed member,
	 * turns the pointer's projection into blend weights, projects that point onto the drawn
	 * member, and updates the scaling factors from the pointer's distance to the beam.
	 */
	public void mouseDragged() {

		//FUNCTION EXECUTED ONLY IN THE EDIT MODE
		if(PApplet.parseInt(t4.value()) == 1){

			// Starts above any on-screen distance so the first node replaces it.
			mindis0 = 1000000;
			closestPoints[0] = 0;
			closestPoints[1] = 0;

			dragged=true;

			for (int i = 0; i < member[nMember].nodes.length; i++) {
				float dist = dist(member[nMember].nodes[i].x,member[nMember].nodes[i].y,mouseX,mouseY);
				if (dist < mindis0) {
					mindis0 = dist;
					closestPoints[0] = i;
					// Only the last improvement sticks, so loadCase[0] ends as nMember *
					// nMembNodes + index of the nearest node.
					loadCase[0] = nMember*nMembNodes + closestPoints[0];
				}
 			}
 
			mindis1 = 1000000;
			for (int i = 0; i < member[nMember].nodes.length; i++) {
				float dist = dist(member[nMember].nodes[i].x,member[nMember].nodes[i].y,mouseX,mouseY);
				// The second pass takes the nearest node strictly farther than the first, so a
				// node at exactly the same distance as the nearest is skipped; if none qualifies,
				// closestPoints[1] stays 0 and loadCase[1] keeps its earlier value.
				if (dist < mindis1 && dist > mindis0) {
					mindis1 = dist;
					closestPoints[1] = i;
					loadCase[1] = nMember*nMembNodes + closestPoints[1];
				}
 			}

			mouse.x=mouseX;
			mouse.y=mouseY;
			linePoint0.x=member[nMember].nodes[closestPoints[0]].x;
			linePoint0.y=member[nMember].nodes[closestPoints[0]].y; 
			linePoint1.x=member[nMember].nodes[closestPoints[1]].x;
			linePoint1.y=member[nMember].nodes[closestPoints[1]].y;
 
			// closestPointOnLine projects the pointer onto the line through the two nodes.
			cP = Space2.closestPointOnLine(mouse, linePoint0, linePoint1);
			
			d0 = dist(cP.x, cP.y, member[nMember].nodes[closestPoints[0]].x, member[nMember].nodes[closestPoints[0]].y);

			d1 = dist(cP.x, cP.y, member[nMember].nodes[closestPoints[1]].x, member[nMember].nodes[closestPoints[1]].y);

			// The weights are crossed so the nearer node gets more: nodes at x 402.5 and 560 with
			// the pointer over x 440 give d0 = 37.5, d1 = 120, d = 157.5, so dist0 = 0.762 and
			// dist1 = 0.238.
			d = d0+d1;

			dist1 = d0 / d;

			dist0 = d1 / d;

			// Reads nodesTemp, which Member.create fills during draw(), so edit mode has to have
			// drawn at least once before a drag reaches here.
			linePoint0D.x=member[nMember].nodesTemp[0].x;
			linePoint0D.y=member[nMember].nodesTemp[0].y; 
			linePoint1D.x=member[nMember].nodesTemp[nMembNodes - 1].x;
			linePoint1D.y=member[nMember].nodesTemp[nMembNodes - 1].y;
			 
			// The direction from cP toward the current load point, extended 300 px, is intersected
			// with the line between the drawn end nodes.
			if (loadPosition != null) {
				projAxis[0] = new PVector(loadPosition.x - cP.x, loadPosition.y - cP.y);
				projAxis[0].normalize();
				cPProj.x = cP.x + projAxis[0].x * 300;
				cPProj.y = cP.y + projAxis[0].y * 300;
				cPD = Space2.lineIntersection(cP, cPProj, linePoint0D, linePoint1D);
			}
			//PROJECT A LINE TO COMPENSATE FOR THE POSITION OF THE LOAD IN LOAD120 STATE
			if (cPD == null){ 
				cPProj.x = cP.x + member[nMember].orientation[0].x*0 + member[nMember].orientation[0].y*100;
				cPProj.y = cP.y + member[nMember].orientation[1].x*0 + member[nMember].orientation[1].y*100;
				cPD = Space2.lineIntersection(cP, cPProj, linePoint0D, linePoint1D);
			}
			if (mouseClose) {
				loadArrowIsInside=Space2.insidePolygon(mouse, member[nMember].regionVertices2);
				distanceToMember = member[nMember].getpointToLineDistance();
				// pow() of a negative base with exponent 0.68 gives NaN, so only a positive
				// distance is used; a distance of 50 gives pow(50 * 40 * 9000000, 0.68) ≈ 9.41e6
				// for scalingFactor and 65 + pow(141.2, 0.6) ≈ 84.5 for scalingFactorBM.
				if (distanceToMember > 0) {
					scalingFactor = 1 + 1 * pow(distanceToMember * magDefault*9000000, 0.68f);//numbers for scalling defor
					scalingFactorBM = (65 + 1 * pow(30 * scalingFactor/2000000, 0.60f))*1;//numbers for scalling bending moments
              
				} 
				else {
					scalingFactor = 1;
					scalingFactorBM = 1;
				}
			}
			if (mouseCloseReverse) {
				loadArrowIsInsideReverse=Space2.insidePolygon(mouse, member[nMember].regionVertices2Reverse);
				// The reverse side expects a negative distance and feeds its absolute value, so
				// equal distances on either side give equal factors.
				distanceToMember = member[nMember].getpointToLineDistance();
				if (distanceToMember < 0) {
					scalingFactor = 1 + 1 * pow(abs(distanceToMember) * magDefault*9000000, 0.68f);//numbers for scalling deformations
					scalingFactorBM = (65 + 1 * pow(30 * scalingFactor/2000000, 0.60f));//numbers for scalling bending moments
				} 
				else {
					scalingFactor = 1;
					scalingFactorBM = 1;
				}
			}
		}
	}

	/**
	 * Clears every drag flag and resets both factors to 1, so the next draw() falls back to the
	 * undeformed beam with supports at the member's start and end.
	 */
	public void mouseReleased(){

		background(backGround);
		isInside=false;
		isInsideReverse=false;
		loadArrowIsInside=false;
		loadArrowIsInsideReverse=false; 
		mouseClose=false;
		mouseCloseReverse=false;
		scalingFactor = 1;
		scalingFactorBM = 1;
		dragged=false;

		noFill();

	}

	//KEY EVENTS

	public void keyPressed() {
		// noLoop() stops draw() before saving; a press in edit mode calls loop() to resume.
		if(key=='i' ){
			noLoop();
			save("sketch_model_01.tif");
		}
		// This only sets the flag. draw() records the next dragged frame of the edit mode to the
		// PDF.
		if(key=='r' ){
		//start recording
		record = true;

		}
		// ENTER freezes the model as 'i' does, without saving an image.
		if(key==ENTER){
			noLoop();
		}
	}

	/**
	 * Per frame: render mode (t4 = 0) shows the image and fades the labels; edit mode (t4 = 1)
	 * redraws the member and, while dragging, refills the tables and draws the chosen diagrams for
	 * the forward or reverse side, then the supports.
	 */
	public void draw(){

		noFill();  
		strokeWeight(5);

		if(PApplet.parseInt( t4.value() ) == 0){

			background(backGround);

			//make buttuns invisible
			t1.setVisible(false);
			// Clearing the values as well as hiding them means edit mode always starts with every
			// diagram off.
			t1.setValue(0);
			t2.setVisible(false);
			t2.setValue(0);
			t3.setVisible(false);
			t3.setValue(0);
			t5.setVisible(false);
			t5.setValue(0);
			t6.setVisible(false);
			t6.setValue(0);

			// tint() set after image() applies to the next image() call, so each alpha change
			// shows one frame later.
			image(sketch_01_2, width/2-35, height/2-30);
			tint(255, 255, 255, fade);
			//controlling the initial fade
			fade4 = 255;

			// Fade-in after leaving edit mode: fade climbs 10 per frame, so from 0 it reaches 260
			// after 26 frames, while fade3 lightens t4's box by 0.9 each step.
			if (fade < 255) {
				fade +=10;
				fade3 += 0.9f;
				textColor = color(fade);

				t4.setColorLabel(textColor);
				t4.setColorBackground(color(fade3));

				txt1.setColorValue(textColor);
				txt2.setColorValue(textColor);
				txt3.setColorValue(textColor);
			}
			// Runs only once fade has overshot 255 and fade2, set to 255 in edit mode, is above
			// 50; fade2 then falls 5 per frame and stops after 41 frames at 50, darkening the
			// label again.
			if (fade > 255 & fade2 > 50) {
				t4.captionLabel().set(" draw model");
				textColor = color(fade2);
				t4.setColorLabel(textColor);
				fade3 -= 0.9f;
				t4.setColorBackground(color(fade3));
				fade2 -= 5;
			}
		}

		if(PApplet.parseInt( t4.value() ) == 1){ 

			background(backGround);
			t1.setVisible(true);
			t2.setVisible(true);
			t3.setVisible(true);
			t5.setVisible(true);
			t6.setVisible(true);
			txt1.setVisible(true);
			txt2.setVisible(true);
			txt3.setVisible(true);
			// fade2 and fade3 are reset every edit frame so the next return to render mode starts
			// its fades from known values.
			fade2 = 255;
			fade3 = 230; 

			t4.captionLabel().set(" show render");
			// The beam's stroke grey starts at 255 and drops 2 per frame until it passes 50 (255
			// to 49 in 103 frames); it applies to the member drawn by create() below.
			stroke(fade4);
 
			if (fade4 > 50) {
				fade4 -= 2;
			}
			// fade drops 5 per frame, so the render image takes 51 frames to vanish; the labels
			// follow its grey only while it is above 50.
			if (fade > 0) {
				fade -= 5;
				image(sketch_01_2, width/2-35, height/2-30);
				tint(255, 255, 255, fade);
				if (fade > 50) {
					textColor = color(fade);
					t1.setColorLabel(textColor);
					t2.setColorLabel(textColor);
					t3.setColorLabel(textColor);
					t4.setColorLabel(textColor);
					t5.setColorLabel(textColor);
					t6.setColorLabel(textColor);
					txt1.setColorValue(textColor);
					txt2.setColorValue(textColor);
					txt3.setColorValue(textColor);
				}
			}
 
			// The recorder is opened only in frames that also close it, so no background image
			// ever reaches it.
			if (record && dragged) {
				beginRecord(PDF, "sketch_01.pdf");
			} 
			// create() runs every frame before update(): it rebuilds nodesTemp from the
			// undisplaced nodes and update() adds displacements on top, so without it
			// displacements would pile up frame after frame.
			for (int i = 0; i < member.length; i++) {
				smooth();
				member[i].create();
				//draw original member
			}
			if (dragged) {
				if (mouseClose) {
					// Both node indices must fall within the tables' node rows.
					if (closestPoints[0] < nMembNodes && closestPoints[1] < nMembNodes) {
						// Refills the displacement table with the current scalingFactor before any
						// member reads it.
						nodesDisplacements.getValues(scalingFactor);//numbers of members and member nodes//get new node coordinates

 						//DISPLACEMENTS
						if (PApplet.parseInt( t6.value() ) == 1) {
							//displace the non active members
							isDeformedShapeShown = true;
							// This wipes the undeformed beam drawn just above, so only the
							// deformed shape shows. It goes to the screen alone, as a PDF
							// recorder cannot take a background image.
							g.background(backGround);
							// Each member blends its own rows of the displacement table; the
							// weights come from mouseDragged and the loadCase pair selects the two
							// columns.
							for (int i = 0; i < member.length; i++) {
								// passed for each member updated nodes coordinates
								smooth();
								member[i].update(nodesDisplacements.value[i], closestPoints, nMember, dist0, dist1, loadCase, nMembers, loadArrowIsInside);//closest points array
							}
							//get the new position of the load
							member[nMember].getLoadPosition(nodesDisplacements.value[nMember], closestPoints, nMember, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInside, isDeformedShapeShown);
							//update load on deformed shape
							load.updateLoad(scalingFactor, loadPosition, member[nMember].orientation);
						}else {
							// Without the deformed shape the load is placed on the rest nodes; in
							// both branches getLoadPosition has to run before updateLoad and the
							// diagrams, which read the loadPosition it writes. With the member
							// frame {(1,0),(0,-1)} the arrow tip sits on loadPosition and its
							// shaft runs upward on screen.
							isDeformedShapeShown = false;
							nodesDisplacements.getValues(scalingFactor);//numbers of members and member nodes//get new node coordinates
							//get the new position of the load
							member[nMember].getLoadPosition(nodesDisplacements.value[nMember], closestPoints, nMember, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInside, isDeformedShapeShown);
							//update load on deformed shape
							load.updateLoad(scalingFactor, loadPosition, member[nMember].orientation);
						}

						//BENDING MOMENTS
						if (PApplet.parseInt(t1.value()) == 1) {
							if (PApplet.parseInt( t6.value() ) == 0) {
								// Moment tables use scalingFactorBM; on the deformed shape a
								// further sfBM = 10 is added, so 84.5 becomes 94.5.
								elementsBendingMoments.getValues(scalingFactorBM);
								for (int i = 0; i < member.length; i++) {
									member[i].drawBendingMoment(elementsBendingMoments.value[i], closestPoints, nMember, i, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInside);//same as for update
								}
							}else {
								elementsBendingMoments.getValues(scalingFactorBM + sfBM);
								for (int i = 0; i < member.length; i++) {
									member[i].drawBendingMoment(elementsBendingMoments.value[i], closestPoints, nMember, i, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInside);//same as for update
								}
							}
						}
						//SHEAR   
						if (PApplet.parseInt(t2.value()) == 1) {
							// Shear and axial use scalingFactorBM in both display modes.
							elementsShear.getValues(scalingFactorBM);
							for (int i = 0; i < member.length; i++) {
								member[i].drawShear(elementsShear.value[i], closestPoints, nMember, i, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInside);//same as for update
							}
						}
						//AXIAL  
						if (PApplet.parseInt(t5.value()) == 1) {
							elementsAxial.getValues(scalingFactorBM);
							for (int i = 0; i < member.length; i++) {
								member[i].drawAxial(elementsAxial.value[i], closestPoints, nMember, i, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInside);//same as for update
							}
						}

						//REACTIONS
						if (PApplet.parseInt(t3.value()) == 1) {
							// The reaction tables are filled at scale 1; the arrow size comes from
							// scalingFactor inside updateReaction instead, and the two load cases
							// are blended there with dist0 and dist1.
							suppReactions.getValues(1);
							suppReactions.getMomentValues(1);

							for (int i = 0; i < supports.length; i++) {
								// Only the y component of each reaction is passed, and the arrow
								// is drawn in frame xy, so it stays vertical on screen whatever
								// the member's orientation.
								reaction.updateReaction(scalingFactor, supports[i].origin, xy, suppReactions.value[i][loadCase[0]].y, suppReactions.value[i][loadCase[1]].y, dist0, dist1, loadArrowIsInside);
							}
						}
					}
				}
				// The recorder opened for this dragged frame is closed after the forward branch,
				// and the flag is cleared so that later frames do not overwrite the file.
				if (record) {
					endRecord();
					record = false;
				} 

				if (mouseCloseReverse) {
					if (closestPoints[0] < nMembNodes && closestPoints[1] < nMembNodes) {
						// Same sequence for the reverse side with the sign-flipped tables and the
						// member's reversed frame, so the load arrow's shaft ends up below the
						// beam.
						nodesDisplacements.getValuesReverse(scalingFactor);//numbers of members and member nodes
					//get new node coordinates
						//DISPLACEMENTS
						if (PApplet.parseInt(t6.value()) == 1) {
							isDeformedShapeShown = true;
							background(backGround);
							//displace the non active members
							for (int i = 0; i < member.length; i++) {
								smooth();
								// passed for each member updated nodes coordinates
								member[i].update(nodesDisplacements.value[i], closestPoints, nMember, dist0, dist1, loadCase, nMembers, loadArrowIsInsideReverse);//closest points array
							}

							//get the new position of the load
							member[nMember].getLoadPosition(nodesDisplacements.value[nMember], closestPoints, nMember, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInsideReverse, isDeformedShapeShown);

							//update load on deformed shape
							load.updateLoad(scalingFactor, loadPosition, member[nMember].orientationReverse);
						} else {
							isDeformedShapeShown = false;

							//get the new position of the load
							member[nMember].getLoadPosition(nodesDisplacements.value[nMember], closestPoints, nMember, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInsideReverse, isDeformedShapeShown);

							//update load on deformed shape
							load.updateLoad(scalingFactor, loadPosition, member[nMember].orientationReverse);
						}

						//BENDING MOMENTS
           if (PApplet.parseInt(t1.value()) == 1) {
            
						if (PApplet.parseInt(t6.value()) == 0) {

							elementsBendingMoments.getValuesReverse(scalingFactorBM);
							for (int i = 0; i < member.length; i++) {
								member[i].drawBendingMoment(elementsBendingMoments.value[i], closestPoints, nMember, i, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInsideReverse);//same as for update
							}
						} 
						else {
							elementsBendingMoments.getValuesReverse(scalingFactorBM + sfBM);
							for (int i = 0; i < member.length; i++) {
								member[i].drawBendingMoment(elementsBendingMoments.value[i], closestPoints, nMember, i, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInsideReverse);//same as for update
							}
						}
					}  
					//SHEAR
					if (PApplet.parseInt(t2.value()) == 1) {
						elementsShear.getValuesReverse(scalingFactorBM);
						for (int i = 0; i < member.length; i++) {
							member[i].drawShear(elementsShear.value[i], closestPoints, nMember, i, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInsideReverse);//same as for update
						}
					}
					//AXIAL
					if (PApplet.parseInt(t5.value()) == 1) {
						elementsAxial.getValuesReverse(scalingFactorBM);
						for (int i = 0; i < member.length; i++) {
							member[i].drawAxial(elementsAxial.value[i], closestPoints, nMember, i, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInsideReverse);//same as for update
						}
					}
					//REACTIONS
					if (PApplet.parseInt(t3.value()) == 1) {
						//get the support reaction force vector for the node at the mouse position
						//in relation to the selected load case
						suppReactions.getValuesReverse(1);
						suppReactions.getMomentValuesReverse(1);
						for (int i = 0; i < supports.length; i++) {
							reaction.updateReaction(scalingFactor, supports[i].origin, xy, suppReactions.value[i][loadCase[0]].y, suppReactions.value[i][loadCase[1]].y, dist0, dist1, loadArrowIsInsideReverse);
						}
					}
				}
				}

				//DRAW SUPPORTS
				stroke(50);
				// While dragging, the supports sit at the drawn end nodes; the end rows of the
				// displacement table are zero, so these coincide with the member ends.
				supports[0] = new supportCondition(member[0].nodesTemp[0], member[0].orientation, true, -90, 0, scketchiness);
				supports[1] = new supportCondition(member[0].nodesTemp[nMembNodes - 1], member[0].orientation, true, -90, 1, scketchiness);
				smooth();

				// pin() draws the first support and pinSupport(), which adds a closed base
				// triangle and three circles, the last one, both 50 px deep.
				supports[0].pin(50);
				supports[1].pinSupport(50);

			} else {
				// Without a drag the supports return to the member's fixed start and end points.
				supports[0] = new supportCondition(member[0].start, member[0].orientation, true, -90, 0, scketchiness);
				supports[1] = new supportCondition(member[0].end, member[0].orientation, true, -90, 1, scketchiness);
				smooth();
				supports[0].pin(50);
				supports[1].pinSupport(50);
			}
		}
    }
	
	/**
	 * Produces the node coordinates of every member from a single scale factor.
	 */
	class Nodes{
		PVector[][] coordinates;
		int nMembers;
		int nMemberNodes;
		float scalingFactor;
		int xOffset;
		int yOffset;

		Nodes(int nMembers, int nMemberNodes){
      
		this.nMembers = nMembers;
		this.nMemberNodes = nMemberNodes;
   }

		/**
		 * The y term multiplies 0, so every node shares y = 400; the fixed assignments need
		 * nMembers of at least 1 and nMemberNodes of at least 5, and any further slots stay null.
		 */
		public void getValues(float scalingFactor) {
			this.scalingFactor = scalingFactor;
			coordinates = new PVector[nMembers][nMemberNodes];

			coordinates[0][0] = new PVector(245 + this.scalingFactor *0.0f, 400 + -1*this.scalingFactor *0.0f);
			coordinates[0][1] = new PVector(245 + this.scalingFactor *1.5f, 400 + -1*this.scalingFactor *0.0f);
			coordinates[0][2] = new PVector(245 + this.scalingFactor *3.0f, 400 + -1*this.scalingFactor *0.0f);
			coordinates[0][3] = new PVector(245 + this.scalingFactor *4.5f, 400 + -1*this.scalingFactor *0.0f);
			coordinates[0][4] = new PVector(245 + this.scalingFactor *6.0f, 400 + -1*this.scalingFactor *0.0f);

		}
  }

	/**
	 * Screen offsets of each node for each load case, indexed [member][node][load case];
	 * getValuesReverse holds the same table with every y entry negated.
	 */
	class Displacements{
		PVector[][][] value;
		PVector[][][] valueReverse;
		int nMembers;
		int nMemberNodes;
		int nLoadCases;
		float scalingFactor;

		Displacements(int nMembers, int nMemberNodes, int nLoadCases){
			this.nMembers = nMembers;
			this.nMemberNodes = nMemberNodes;
			this.nLoadCases = nLoadCases;
		}

		/**
		 * Each entry is multiplied by scalingFactor, and the -1 on y turns a negative entry into a
		 * positive screen y, a downward shift: the -1.616e-06 at node 2, case 2, becomes 15.2 px
		 * with scalingFactor 9.41e6.
		 */
		public void getValues(float scalingFactor){
      
		this.scalingFactor = scalingFactor;

		value = new PVector[nMembers][nMemberNodes][nLoadCases];
		
		// The rows for nodes 0 and 4 and the columns for cases 0 and 4 are all zero, so the end
		// nodes never move and cases 0 and 4 move no node.
		value[0][0][0] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
		value[0][0][1] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
		value[0][0][2] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
		value[0][0][3] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
		value[0][0][4] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);

		value[0][1][0] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
		// The rows mirror each other: node 1 under case 1 equals node 3 under case 3, and node 1
		// under case 3 equals node 3 under case 1.
		value[0][1][1] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*-9.097e-07f);
		value[0][1][2] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*-1.11e-06f);
		value[0][1][3] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*-7.062e-07f);
		value[0][1][4] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);

		value[0][2][0] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
		value[0][2][1] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*-1.11e-06f);
		value[0][2][2] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*-1.616e-06f);
		value[0][2][3] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*-1.11e-06f);
		value[0][2][4] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);

		value[0][3][0] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
		value[0][3][1] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*-7.062e-07f);
		value[0][3][2] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*-1.11e-06f);
		value[0][3][3] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*-9.097e-07f);
		value[0][3][4] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);

		value[0][4][0] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
		value[0][4][1] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
		value[0][4][2] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
		value[0][4][3] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
		value[0][4][4] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
	}

		/**
		 * Same magnitudes with opposite signs, so the member bends to the other side; draw() uses
		 * this for presses in the reverse region.
		 */
		public void getValuesReverse(float scalingFactor){
			this.scalingFactor = scalingFactor;

			value = new PVector[nMembers][nMemberNodes][nLoadCases];
			
			value[0][0][0] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
			value[0][0][1] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
			value[0][0][2] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
			value[0][0][3] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
			value[0][0][4] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);

			value[0][1][0] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
			value[0][1][1] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*9.097e-07f);
			value[0][1][2] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*1.11e-06f);
			value[0][1][3] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*7.062e-07f);
			value[0][1][4] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);

			value[0][2][0] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
			value[0][2][1] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*1.11e-06f);
			value[0][2][2] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*1.616e-06f);
			value[0][2][3] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*1.11e-06f);
			value[0][2][4] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);

			value[0][3][0] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
			value[0][3][1] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*7.062e-07f);
			value[0][3][2] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*1.11e-06f);
			value[0][3][3] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*9.097e-07f);
			value[0][3][4] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);

			value[0][4][0] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
			value[0][4][1] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
			value[0][4][2] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
			value[0][4][3] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
			value[0][4][4] = new PVector(1*this.scalingFactor*0.0f, -1*this.scalingFactor*0.0f);
		}
	}

	/**
	 * Moment ordinate of each node per load case, [member][node][load case], multiplied by
	 * -scalingFactor; the reverse table flips every sign.
	 */
	class BendingMoments{
		float[][][] value;//[member][member nodes][LOAD CASE EACH NODE]
		int nMembers;
		int nMemberNodes;
		int nLoadCases;
		float scalingFactor;

		BendingMoments(int nMembers, int nMemberNodes, int nLoadCases){
			this.nMembers = nMembers;
			this.nMemberNodes = nMemberNodes;
			this.nLoadCases = nLoadCases;
		}

		public void getValues(float scalingFactor){
			this.scalingFactor = scalingFactor;

			value = new float[nMembers][nMemberNodes][nLoadCases];
	
			// Rows 0 and 4 hold values near 1e-7, a tiny fraction of a pixel even at
			// scalingFactorBM 84.5, so the diagram effectively starts and ends on the member.
			value[0][0][0] = -1*this.scalingFactor*0.0f;
			value[0][0][1] = -1*this.scalingFactor*2.801e-07f;
			value[0][0][2] = -1*this.scalingFactor*2.573e-07f;
			value[0][0][3] = -1*this.scalingFactor*2.282e-08f;
			value[0][0][4] = -1*this.scalingFactor*0.0f;

			value[0][1][0] = -1*this.scalingFactor*0.0f;
			value[0][1][1] = -1*this.scalingFactor*1.125f;
			value[0][1][2] = -1*this.scalingFactor*0.75f;
			value[0][1][3] = -1*this.scalingFactor*0.375f;
			value[0][1][4] = -1*this.scalingFactor*0.0f;

			value[0][2][0] = -1*this.scalingFactor*0.0f;
			value[0][2][1] = -1*this.scalingFactor*0.75f;
			// The largest entry sits where node and load case are both 2: 1.5 * 84.5 gives an
			// ordinate of about 126.8 px.
			value[0][2][2] = -1*this.scalingFactor*1.5f;
			value[0][2][3] = -1*this.scalingFactor*0.75f;
			value[0][2][4] = -1*this.scalingFactor*0.0f;

			value[0][3][0] = -1*this.scalingFactor*0.0f;
			value[0][3][1] = -1*this.scalingFactor*0.375f;
			value[0][3][2] = -1*this.scalingFactor*0.75f;
			value[0][3][3] = -1*this.scalingFactor*1.125f;
			value[0][3][4] = -1*this.scalingFactor*0.0f;

			value[0][4][0] = -1*this.scalingFactor*0.0f;
			value[0][4][1] = -1*this.scalingFactor*2.282e-08f;
			value[0][4][2] = -1*this.scalingFactor*2.573e-07f;
			value[0][4][3] = -1*this.scalingFactor*2.801e-07f;
			value[0][4][4] = -1*this.scalingFactor*0.0f;
		}

		public void getValuesReverse(float scalingFactor){
			this.scalingFactor = scalingFactor;

			value = new float[nMembers][nMemberNodes][nLoadCases];
	
			value[0][0][0] = -1*this.scalingFactor*0.0f;
			value[0][0][1] = -1*this.scalingFactor*-2.801e-07f;
			value[0][0][2] = -1*this.scalingFactor*-2.573e-07f;
			value[0][0][3] = -1*this.scalingFactor*-2.282e-08f;
			value[0][0][4] = -1*this.scalingFactor*0.0f;

			value[0][1][0] = -1*this.scalingFactor*0.0f;
			value[0][1][1] = -1*this.scalingFactor*-1.125f;
			value[0][1][2] = -1*this.scalingFactor*-0.75f;
			value[0][1][3] = -1*this.scalingFactor*-0.375f;
			value[0][1][4] = -1*this.scalingFactor*0.0f;

			value[0][2][0] = -1*this.scalingFactor*0.0f;
			value[0][2][1] = -1*this.scalingFactor*-0.75f;
			value[0][2][2] = -1*this.scalingFactor*-1.5f;
			value[0][2][3] = -1*this.scalingFactor*-0.75f;
			value[0][2][4] = -1*this.scalingFactor*0.0f;

			value[0][3][0] = -1*this.scalingFactor*0.0f;
			value[0][3][1] = -1*this.scalingFactor*-0.375f;
			value[0][3][2] = -1*this.scalingFactor*-0.75f;
			value[0][3][3] = -1*this.scalingFactor*-1.125f;
			value[0][3][4] = -1*this.scalingFactor*0.0f;

			value[0][4][0] = -1*this.scalingFactor*0.0f;
			value[0][4][1] = -1*this.scalingFactor*-2.282e-08f;
			value[0][4][2] = -1*this.scalingFactor*-2.573e-07f;
			value[0][4][3] = -1*this.scalingFactor*-2.801e-07f;
			value[0][4][4] = -1*this.scalingFactor*0.0f;
		}
	}

	/**
	 * Shear value of each node per load case, [member][node][load case], scaled by +scalingFactor;
	 * the reverse table negates each entry.
	 */
	class Shear{
		float[][][] value;//[moMembers][numberrOf Joints][numberr OFLoadCases]
		int nMembers;
		int nMemberNodes;
		int nLoadCases;
		float scalingFactor;

		Shear(int nMembers, int nMemberNodes, int nLoadCases){
			this.nMembers = nMembers;
			this.nMemberNodes = nMemberNodes;
			this.nLoadCases = nLoadCases;
		}

		/**
		 * Within each case column the sign changes once: case 1 gives +0.75 at node 0 and -0.25
		 * from node 1 on, case 2 gives +0.5 up to node 1 and -0.5 from node 2 on, a jump of 1 in
		 * both.
		 */
		public void getValues(float scalingFactor){
      
			this.scalingFactor = scalingFactor;
			value = new float[nMembers][nMemberNodes][nLoadCases];
			 
			value[0][0][0] = 1*this.scalingFactor*0.0f;
			value[0][0][1] = 1*this.scalingFactor*0.75f;
			value[0][0][2] = 1*this.scalingFactor*0.5f;
			value[0][0][3] = 1*this.scalingFactor*0.25f;
			value[0][0][4] = 1*this.scalingFactor*0.0f;

			value[0][1][0] = 1*this.scalingFactor*0.0f;
			value[0][1][1] = 1*this.scalingFactor*-0.25f;
			value[0][1][2] = 1*this.scalingFactor*0.5f;
			value[0][1][3] = 1*this.scalingFactor*0.25f;
			value[0][1][4] = 1*this.scalingFactor*0.0f;

			value[0][2][0] = 1*this.scalingFactor*0.0f;
			value[0][2][1] = 1*this.scalingFactor*-0.25f;
			value[0][2][2] = 1*this.scalingFactor*-0.5f;
			value[0][2][3] = 1*this.scalingFactor*0.25f;
			value[0][2][4] = 1*this.scalingFactor*0.0f;

			value[0][3][0] = 1*this.scalingFactor*0.0f;
			value[0][3][1] = 1*this.scalingFactor*-0.25f;
			value[0][3][2] = 1*this.scalingFactor*-0.5f;
			value[0][3][3] = 1*this.scalingFactor*-0.75f;
			value[0][3][4] = 1*this.scalingFactor*0.0f;

			value[0][4][0] = 1*this.scalingFactor*0.0f;
			value[0][4][1] = 1*this.scalingFactor*-0.25f;
			value[0][4][2] = 1*this.scalingFactor*-0.5f;
			value[0][4][3] = 1*this.scalingFactor*-0.75f;
			value[0][4][4] = 1*this.scalingFactor*0.0f;
		}

		public void getValuesReverse(float scalingFactor){
      
			this.scalingFactor = scalingFactor;
			value = new float[nMembers][nMemberNodes][nLoadCases];
			 
			value[0][0][0] = 1*this.scalingFactor*0.0f;
			value[0][0][1] = 1*this.scalingFactor*-0.75f;
			value[0][0][2] = 1*this.scalingFactor*-0.5f;
			value[0][0][3] = 1*this.scalingFactor*-0.25f;
			value[0][0][4] = 1*this.scalingFactor*0.0f;

			value[0][1][0] = 1*this.scalingFactor*0.0f;
			value[0][1][1] = 1*this.scalingFactor*0.25f;
			value[0][1][2] = 1*this.scalingFactor*-0.5f;
			value[0][1][3] = 1*this.scalingFactor*-0.25f;
			value[0][1][4] = 1*this.scalingFactor*0.0f;

			value[0][2][0] = 1*this.scalingFactor*0.0f;
			value[0][2][1] = 1*this.scalingFactor*0.25f;
			value[0][2][2] = 1*this.scalingFactor*0.5f;
			value[0][2][3] = 1*this.scalingFactor*-0.25f;
			value[0][2][4] = 1*this.scalingFactor*0.0f;

			value[0][3][0] = 1*this.scalingFactor*0.0f;
			value[0][3][1] = 1*this.scalingFactor*0.25f;
			value[0][3][2] = 1*this.scalingFactor*0.5f;
			value[0][3][3] = 1*this.scalingFactor*0.75f;
			value[0][3][4] = 1*this.scalingFactor*0.0f;

			value[0][4][0] = 1*this.scalingFactor*0.0f;
			value[0][4][1] = 1*this.scalingFactor*0.25f;
			value[0][4][2] = 1*this.scalingFactor*0.5f;
			value[0][4][3] = 1*this.scalingFactor*0.75f;
			value[0][4][4] = 1*this.scalingFactor*0.0f;
		}

  }
	/**
	 * Every entry in both tables is zero at any scale, so drawAxial draws its diagram on the
	 * member itself.
	 */
	class Axial{
		float[][][] value;//[moMembers][numberrOf Joints][numberr OFLoadCases]
		int nMembers;
		int nMemberNodes;
		int nLoadCases;
		float scalingFactor;

		Axial(int nMembers, int nMemberNodes, int nLoadCases){
			this.nMembers = nMembers;
			this.nMemberNodes = nMemberNodes;
			this.nLoadCases = nLoadCases;
		}

		public void getValues(float scalingFactor){
      
			this.scalingFactor = scalingFactor;
			value = new float[nMembers][nMemberNodes][nLoadCases];

			value[0][0][0] = 1*this.scalingFactor*0.0f;
			value[0][0][1] = 1*this.scalingFactor*0.0f;
			value[0][0][2] = 1*this.scalingFactor*0.0f;
			value[0][0][3] = 1*this.scalingFactor*0.0f;
			value[0][0][4] = 1*this.scalingFactor*0.0f;

			value[0][1][0] = 1*this.scalingFactor*0.0f;
			value[0][1][1] = 1*this.scalingFactor*0.0f;
			value[0][1][2] = 1*this.scalingFactor*0.0f;
			value[0][1][3] = 1*this.scalingFactor*0.0f;
			value[0][1][4] = 1*this.scalingFactor*0.0f;

			value[0][2][0] = 1*this.scalingFactor*0.0f;
			value[0][2][1] = 1*this.scalingFactor*0.0f;
			value[0][2][2] = 1*this.scalingFactor*0.0f;
			value[0][2][3] = 1*this.scalingFactor*0.0f;
			value[0][2][4] = 1*this.scalingFactor*0.0f;

			value[0][3][0] = 1*this.scalingFactor*0.0f;
			value[0][3][1] = 1*this.scalingFactor*0.0f;
			value[0][3][2] = 1*this.scalingFactor*0.0f;
			value[0][3][3] = 1*this.scalingFactor*0.0f;
			value[0][3][4] = 1*this.scalingFactor*0.0f;

			value[0][4][0] = 1*this.scalingFactor*0.0f;
			value[0][4][1] = 1*this.scalingFactor*0.0f;
			value[0][4][2] = 1*this.scalingFactor*0.0f;
			value[0][4][3] = 1*this.scalingFactor*0.0f;
			value[0][4][4] = 1*this.scalingFactor*0.0f;
		}

		public void getValuesReverse(float scalingFactor){
		
			this.scalingFactor = scalingFactor;
			value = new float[nMembers][nMemberNodes][nLoadCases];

			value[0][0][0] = 1*this.scalingFactor*0.0f;
			value[0][0][1] = 1*this.scalingFactor*0.0f;
			value[0][0][2] = 1*this.scalingFactor*0.0f;
			value[0][0][3] = 1*this.scalingFactor*0.0f;
			value[0][0][4] = 1*this.scalingFactor*0.0f;

			value[0][1][0] = 1*this.scalingFactor*0.0f;
			value[0][1][1] = 1*this.scalingFactor*0.0f;
			value[0][1][2] = 1*this.scalingFactor*0.0f;
			value[0][1][3] = 1*this.scalingFactor*0.0f;
			value[0][1][4] = 1*this.scalingFactor*0.0f;

			value[0][2][0] = 1*this.scalingFactor*0.0f;
			value[0][2][1] = 1*this.scalingFactor*0.0f;
			value[0][2][2] = 1*this.scalingFactor*0.0f;
			value[0][2][3] = 1*this.scalingFactor*0.0f;
			value[0][2][4] = 1*this.scalingFactor*0.0f;

			value[0][3][0] = 1*this.scalingFactor*0.0f;
			value[0][3][1] = 1*this.scalingFactor*0.0f;
			value[0][3][2] = 1*this.scalingFactor*0.0f;
			value[0][3][3] = 1*this.scalingFactor*0.0f;
			value[0][3][4] = 1*this.scalingFactor*0.0f;

			value[0][4][0] = 1*this.scalingFactor*0.0f;
			value[0][4][1] = 1*this.scalingFactor*0.0f;
			value[0][4][2] = 1*this.scalingFactor*0.0f;
			value[0][4][3] = 1*this.scalingFactor*0.0f;
			value[0][4][4] = 1*this.scalingFactor*0.0f;
		}

  }
	//CLASS FOR NODAL(JOINT)FORCES/MOMENTS RACTIONS//SUPPORTS
	class supportReactions{
		/**
		 * Reaction vectors per [support][load case]; only y is non-zero and it is multiplied by
		 * -scalingFactor.
		 */
		PVector[][] value;//reactions per support per loadCase 
  		/**
  		 * Zero-filled by both moment methods.
  		 */
  		float[][] momentValue;
		int nLoadCases;
		int nSupports;
		float scalingFactor;

		supportReactions(int nSupports, int nLoadCases){

			this.nLoadCases = nLoadCases;
			this.nSupports = nSupports;
		}

		/**
		 * For every case the two supports' y values add up to -scalingFactor: support 0's share
		 * falls from 1.0 at case 0 to 0 at case 4 in steps of 0.25, and support 1's rises the
		 * other way.
		 */
		public void getValues(float scalingFactor){
      
			this.scalingFactor = scalingFactor;
			value = new PVector[nSupports][nLoadCases];

			value[0][0] = new PVector(this.scalingFactor * 0, -1*this.scalingFactor * 1.0f);
			value[0][1] = new PVector(this.scalingFactor * 0, -1*this.scalingFactor * 0.75f);		
			value[0][2] = new PVector(this.scalingFactor * 0, -1*this.scalingFactor * 0.5f);
			value[0][3] = new PVector(this.scalingFactor * 0, -1*this.scalingFactor * 0.25f);
			value[0][4] = new PVector(this.scalingFactor * 0, -1*this.scalingFactor * 0.0f);

			value[1][0] = new PVector(this.scalingFactor * 0, -1*this.scalingFactor * 0.0f);
			value[1][1] = new PVector(this.scalingFactor * 0, -1*this.scalingFactor * 0.25f);		
			value[1][2] = new PVector(this.scalingFactor * 0, -1*this.scalingFactor * 0.5f);
			value[1][3] = new PVector(this.scalingFactor * 0, -1*this.scalingFactor * 0.75f);
			value[1][4] = new PVector(this.scalingFactor * 0, -1*this.scalingFactor * 1.0f);
		}

		/**
		 * Same values with signs flipped, so the reaction arrows point the other way for the
		 * reverse side.
		 */
		public void getValuesReverse(float scalingFactor){
      
			this.scalingFactor = scalingFactor;
			value = new PVector[nSupports][nLoadCases];

			value[0][0] = new PVector(this.scalingFactor * 0, -1*this.scalingFactor * -1.0f);
			value[0][1] = new PVector(this.scalingFactor * 0, -1*this.scalingFactor * -0.75f);		
			value[0][2] = new PVector(this.scalingFactor * 0, -1*this.scalingFactor * -0.5f);
			value[0][3] = new PVector(this.scalingFactor * 0, -1*this.scalingFactor * -0.25f);
			value[0][4] = new PVector(this.scalingFactor * 0, -1*this.scalingFactor * 0.0f);

			value[1][0] = new PVector(this.scalingFactor * 0, -1*this.scalingFactor * 0.0f);
			value[1][1] = new PVector(this.scalingFactor * 0, -1*this.scalingFactor * -0.25f);		
			value[1][2] = new PVector(this.scalingFactor * 0, -1*this.scalingFactor * -0.5f);
			value[1][3] = new PVector(this.scalingFactor * 0, -1*this.scalingFactor * -0.75f);
			value[1][4] = new PVector(this.scalingFactor * 0, -1*this.scalingFactor * -1.0f);
		}

    /**
     * Every moment entry is zero whatever the scale.
     */
    public void getMomentValues(float scalingFactor){
      this.scalingFactor = scalingFactor;
      momentValue = new float[nSupports][nLoadCases];
      momentValue[0][0] = this.scalingFactor * 0;
      momentValue[0][1] = this.scalingFactor * 0;
      momentValue[0][2] = this.scalingFactor * 0;
      momentValue[0][3] = this.scalingFactor * 0;
      momentValue[0][4] = this.scalingFactor * 0;

      momentValue[1][0] = this.scalingFactor * 0;
      momentValue[1][1] = this.scalingFactor * 0;
      momentValue[1][2] = this.scalingFactor * 0;
      momentValue[1][3] = this.scalingFactor * 0;
      momentValue[1][4] = this.scalingFactor * 0;
    }

		public void getMomentValuesReverse(float scalingFactor){
		
			this.scalingFactor = scalingFactor;
			momentValue = new float[nSupports][nLoadCases];
			momentValue[0][0] = this.scalingFactor * 0;
			momentValue[0][1] = this.scalingFactor * 0;
			momentValue[0][2] = this.scalingFactor * 0;
			momentValue[0][3] = this.scalingFactor * 0;
			momentValue[0][4] = this.scalingFactor * 0;

			momentValue[1][0] = this.scalingFactor * 0;
			momentValue[1][1] = this.scalingFactor * 0;
			momentValue[1][2] = this.scalingFactor * 0;
			momentValue[1][3] = this.scalingFactor * 0;
			momentValue[1][4] = this.scalingFactor * 0;
		}

	}
	/**
	 * Draws a filled arrow in colour (139, 0, 139) whose geometry the update methods set: dx1 and
	 * dx2 are the shaft and head half-widths, dy1 the head length and dy2 the tail distance, all
	 * measured from the tip at origin.
	 */
	class LoadArrow{
		float dx1;
		float dx2;
		float dy1;
		float dy2;
		float dr;
		float dred;
		int colourRGB;

		PVector z = new PVector(0, 0, 1);
		PVector vecx = new PVector(1, 0, 0);

		PVector[] or = new PVector[2];

		LoadArrow(){
		}

		/**
		 * dy2 grows slowly with scl: a scalingFactor of 9.41e6 gives 40 + pow(141.2, 0.6) ≈ 59.5
		 * px, while scl = 1 after release gives about 40 px.
		 */
		public void updateLoad(float scl, PVector origin, PVector[] vec) {

			dx1 = 6;
			dx2 = 12;
			dy2 = 40+1*pow(30*scl/2000000,0.60f);//numbers from scale
			dy1 = 20;
			colourRGB = 139;
			display(origin, vec);
		}

		/**
		 * With weighted false the second case is dropped (c = 1, d = 0), matching the members'
		 * fallback when the pointer is outside the load strip.
		 */
		public void updateReaction(float scl, PVector origin, PVector[] vec, float a, float b, float c, float d, boolean weighted){

			dx1 = 6;
			dx2 = 12;
			dy2 = 40+1*pow(30*scl/2000000,0.60f);
			dy1 = 20;
			colourRGB = 139;
			if(weighted){
				display(origin, vec,a,b,c,d);
			}else{
				display(origin, vec,a,b,1,0);
			}
		}

		/**
		 * Same weighting for a curved moment arrow; dr sets its radius and grows with scl as dy2
		 * does.
		 */
		public void updateMomentReaction(float scl, PVector origin, PVector[] vec, float a, float b, float c, float d, boolean weighted){

			dr = 7+1*pow(1*scl/35000000,0.60f);
			colourRGB = 139;
			if(weighted){
				displayMoment(origin, vec,a,b,c,d, scl);
			}else{
				displayMoment(origin, vec,a,b,1,0,scl);
			}
		}

		/**
		 * vec acts as a 2 x 2 matrix: a local offset (across, along) becomes (vec[0].x*across +
		 * vec[0].y*along, vec[1].x*across + vec[1].y*along). In the member frame {(1,0),(0,-1)}
		 * the local head corner (12, 20) lands 12 px right of and 20 px above the tip.
		 */
		public void display(PVector origin, PVector[] vec){

			stroke(50);
			strokeWeight(1.5f);
			fill(colourRGB, 0, colourRGB);

			smooth();

			beginShape();
			vertex(origin.x, origin.y);
			vertex(origin.x + vec[0].x*dx2 + vec[0].y*dy1,origin.y + vec[1].x*dx2 + vec[1].y*dy1);
			vertex(origin.x + vec[0].x*dx1 + vec[0].y*dy1,origin.y + vec[1].x*dx1 + vec[1].y*dy1); 
			vertex(origin.x + vec[0].x*dx1 + vec[0].y*dy2,origin.y + vec[1].x*dx1 + vec[1].y*dy2);
			vertex(origin.x + vec[0].x*-dx1 + vec[0].y*dy2,origin.y + vec[1].x*-dx1 + vec[1].y*dy2);
			vertex(origin.x + vec[0].x*-dx1 + vec[0].y*dy1,origin.y + vec[1].x*-dx1 + vec[1].y*dy1);
			vertex(origin.x + vec[0].x*-dx2 + vec[0].y*dy1,origin.y + vec[1].x*-dx2 + vec[1].y*dy1);
			
			endShape(CLOSE);
		} 

		//get 2 reaction values for the nodes, weighted according to the closest mouse position
		public void display(PVector origin, PVector[] vec,float a,float b,float c,float d) {

			stroke(50);
			strokeWeight(1.5f);
			fill(colourRGB, 0, colourRGB);
 
			smooth();

			// The blended reaction scales only the along-arrow distances: support 0 under cases 1
			// and 2 with weights 0.762 and 0.238 gives react ≈ 0.762 * -0.75 + 0.238 * -0.5 ≈
			// -0.69, so in frame xy the tail ends about 0.69 * 59.5 ≈ 41 px below the support.
			float react = (c*a+d*b);

			beginShape();

			vertex(origin.x, origin.y);
			vertex(origin.x + vec[0].x*dx2 + vec[0].y*dy1*react,origin.y + vec[1].x*dx2 + vec[1].y * dy1*react);
			vertex(origin.x + vec[0].x*dx1 + vec[0].y*dy1*react,origin.y + vec[1].x*dx1 + vec[1].y * dy1*react);
			vertex(origin.x + vec[0].x*dx1 + vec[0].y*dy2*react,origin.y + vec[1].x*dx1 + vec[1].y * dy2*react);
			vertex(origin.x + vec[0].x*-dx1 + vec[0].y*dy2*react,origin.y + vec[1].x*-dx1 + vec[1].y * dy2*react);
			vertex(origin.x + vec[0].x*-dx1 + vec[0].y*dy1*react,origin.y + vec[1].x*-dx1 + vec[1].y * dy1*react);
			vertex(origin.x + vec[0].x*-dx2 + vec[0].y*dy1*react,origin.y + vec[1].x*-dx2 + vec[1].y * dy1*react);

			endShape(CLOSE);
		}

		/**
		 * Draws, in a frame translated to origin and rotated by the angle of vec[0], a half-ring
		 * between radii 3.5 and 5 times |momentR| * dr around (-60, 0) with an arrowhead at base1;
		 * the sign of momentR picks the winding. momentR has to be non-zero, since its sign is
		 * taken as momentR / abs(momentR).
		 */
		public void displayMoment(PVector origin, PVector[] vec,float a,float b,float c,float d,float scaling) {

			stroke(50);
			strokeWeight(1.5f);
			fill(colourRGB, 0, colourRGB);
 
			smooth();

			float momentR = (c*a+d*b);
			pushMatrix();
			translate(origin.x, origin.y);
			beginShape();
			// angleBetween returns an unsigned angle, so vec[0] tilted up or down by the same
			// amount gives the same rotation.
			float alpha = PVector.angleBetween(vec[0],vecx);
			rotate(-alpha);
			float mOffset = 3.5f;
			float xoffset = -60;//constant
			// cos of plus or minus 90 degrees is 0, so ax stays at the -60 offset, and ymin and
			// ymax become the outer and inner radii signed by momentR.
			float ax = xoffset + cos((momentR/abs(momentR)) * 90*TWO_PI/360) * abs(momentR)*dr*5;
			float ymin = sin((momentR/abs(momentR)) * 90*TWO_PI/360) * abs(momentR)*dr*5;
			float ymax = sin((momentR/abs(momentR)) * 90*TWO_PI/360) * abs(momentR)*dr*mOffset;
			dx1 = abs(ymax-ymin)/2;
			dx2 = abs(ymax-ymin)/2 + abs(ymax-ymin)/2;
			dy2 = abs(ymax-ymin);
			dy1 = abs(ymax-ymin)/2;

			// The arrow base sits one ring width to the right of ax, halfway between the two
			// radii.
			PVector base1 = new PVector(ax + abs(ymax-ymin),ymin + (ymax-ymin)/2);
			PVector fromd = new PVector(base1.x + vec[0].x*-dx1 + vec[0].y*dy2,base1.y + vec[1].x*-dx1 + vec[1].y*dy2);
			PVector to = new PVector(base1.x + vec[0].x*dx1 + vec[0].y*dy2,base1.y + vec[1].x*dx1 + vec[1].y*dy2);

			vertex(base1.x + vec[0].x*-dx1 + vec[0].y*dy2,base1.y + vec[1].x*-dx1 + vec[1].y*dy2);
			vertex(base1.x + vec[0].x*-dx1 + vec[0].y*dy1,base1.y + vec[1].x*-dx1 + vec[1].y*dy1);
			vertex(base1.x + vec[0].x*-dx2 + vec[0].y*dy1,base1.y + vec[1].x*-dx2 + vec[1].y*dy1);
			vertex(base1.x,base1.y);
			vertex(base1.x + vec[0].x*dx2 + vec[0].y*dy1,base1.y + vec[1].x*dx2 + vec[1].y*dy1);
			vertex(base1.x + vec[0].x*dx1 + vec[0].y*dy1,base1.y + vec[1].x*dx1 + vec[1].y*dy1);
			vertex(base1.x + vec[0].x*dx1 + vec[0].y*dy2,base1.y + vec[1].x*dx1 + vec[1].y*dy2);
			// Positive moments trace the inner arc from 90 to 269 degrees and then the outer arc
			// back, negative ones the outer arc first, so the outline winds the other way.
			if(momentR>0){
				for(int i=90;i<270;i++){
					float x = -60 + (cos(i*TWO_PI/360)) * abs(momentR)*dr*mOffset;
					float y = (sin(i*TWO_PI/360)) * abs(momentR)*dr*mOffset;
					vertex(x, y);
				}
				for(int i=270;i>90;i--){
					float x = -60 + (cos(i*TWO_PI/360)) * abs(momentR)*dr*5;
					float y = (sin(i*TWO_PI/360)) * abs(momentR)*dr*5;
					vertex(x, y);
				}
			}else{
				for(int i=270;i>90;i--){
					float x = -60 + (cos(i*TWO_PI/360)) * abs(momentR)*dr*5;
					float y = (sin(i*TWO_PI/360)) * abs(momentR)*dr*5;
					vertex(x, y);
				}
				for(int i=90;i<270;i++){
					float x = -60 + (cos(i*TWO_PI/360)) * abs(momentR)*dr*mOffset;
					float y = (sin(i*TWO_PI/360)) * abs(momentR)*dr*mOffset;
					vertex(x, y);
				}	
			}
			endShape();

			popMatrix();
		}
	}
	//meber
	class Member {

		/**
		 * A polyline member: create() draws the jittered rest shape and fills nodesTemp, update()
		 * replaces nodesTemp with blended displaced positions, and the draw methods build their
		 * diagrams on nodesTemp, so they show whatever the last of create() or update() produced.
		 */
		float xo;//origin x 
		float yo;//origin y
		//orientaion of the member
		PVector orientationX; 
		/**
		 * x cross z: for the horizontal member (1,0,0) this gives (0,-1,0), pointing up on screen;
		 * the regions and the support frames are built on it.
		 */
		PVector orientationY;
		PVector orientationTempX; 
		PVector orientationTempY;
		PVector orientationXReverse; 
		PVector orientationYReverse;
		PVector[] orientation = new PVector[2];
		PVector[] orientationTemp = new PVector[2];
		PVector[] orientationReverse = new PVector[2];

		PVector z = new PVector(0,0,1);
  
		int nNodes;
		int seed; 
		int randExtents;

		/**
		 * Stores the caller's array itself, so later changes to Nodes.coordinates[i] would show
		 * here.
		 */
		PVector[] nodes;
		//temp nodes contain randomized values;
		PVector[] nodesTemp;

		/**
		 * start and end are copies of the first and last node, used for the hit regions, the
		 * pointer distance and the supports when nothing is dragged.
		 */
		PVector start;
		PVector end;
		PVector middle;
		//define bounding region as an array of points
		Vect2[] regionVertices = new Vect2[4];
		/**
		 * Each region has the corners start, end and both ends offset along orientationY; with the
		 * width signs below, regionVertices and regionVertices2Reverse lie on the +orientationY
		 * side and the other two on the -orientationY side.
		 */
		Vect2[] regionVertices2 = new Vect2[4];
		Vect2[] regionVerticesReverse = new Vect2[4];
		Vect2[] regionVertices2Reverse = new Vect2[4];
		/**
		 * A press must fall within 200 px of the member; the 4000 px strips used during drags
		 * reach past the window, so they effectively test only the side and the span between start
		 * and end.
		 */
		int regionWidth = 200;
		int regionWidth2 = -4000;
		int regionWidthReverse = -200;
		int regionWidth2Reverse = 4000;
		//used ot define the normals of the bending moment diagram
		PVector[] tangents;
		/**
		 * Refilled by each draw call with nodes.length or nodes.length + 1 entries; the extra last
		 * slot belongs to the load point.
		 */
		PVector[] normals; 
		float distanceLoadPos;//used to set the height of the moment normal to the member based on the position of the load
		float distancePointsDiagramTemp;

		//constructor, make sure that the nodes are sorted in respect to position
		Member(PVector[] iNodes, int seed, int randExtents) {
			this.seed = seed;
			this.randExtents = randExtents;
			//members original nodes
			nodes = iNodes;
			//define original number of nodes
			nNodes = nodes.length;
			//allocate memory for containing update nodes
			nodesTemp = new PVector[nNodes];
			//define member axis
			orientationX = new PVector(nodes[nodes.length-1].x - nodes[0].x, nodes[nodes.length-1].y - nodes[0].y);
			// Axis from first to last node, normalised; the reversed frame below is its negation.
			orientationX.normalize();
			orientationY = orientationX.cross(z);

			orientation[0] = orientationX;
			orientation[1] = orientationY;

			orientationXReverse = new PVector(orientationX.x*-1, orientationX.y*-1);
			orientationYReverse = new PVector(orientationY.x*-1, orientationY.y*-1);

			orientationReverse[0] = orientationXReverse;
			orientationReverse[1] = orientationYReverse;
			start = new PVector(nodes[0].x,nodes[0].y);
			end = new PVector(nodes[nodes.length-1].x,nodes[nodes.length-1].y);

			regionVertices[0] = new Vect2(start.x, start.y);
			regionVertices[1] = new Vect2(end.x, end.y);
			regionVertices[2] = new Vect2(end.x + orientationY.x*regionWidth, end.y + orientationY.y*regionWidth);
			regionVertices[3] = new Vect2(start.x + orientationY.x*regionWidth, start.y + orientationY.y*regionWidth);

			regionVertices2[0] = new Vect2(start.x, start.y);
			regionVertices2[1] = new Vect2(end.x, end.y);
			regionVertices2[2] = new Vect2(end.x + orientationY.x*regionWidth2, end.y + orientationY.y*regionWidth2);
			regionVertices2[3] = new Vect2(start.x + orientationY.x*regionWidth2, start.y + orientationY.y*regionWidth2);

			regionVerticesReverse[0] = new Vect2(start.x, start.y);
			regionVerticesReverse[1] = new Vect2(end.x, end.y);
			regionVerticesReverse[2] = new Vect2(end.x + orientationY.x*regionWidthReverse, end.y + orientationY.y*regionWidthReverse);
			regionVerticesReverse[3] = new Vect2(start.x + orientationY.x*regionWidthReverse, start.y + orientationY.y*regionWidthReverse);

			regionVertices2Reverse[0] = new Vect2(start.x, start.y);
			regionVertices2Reverse[1] = new Vect2(end.x, end.y);
			regionVertices2Reverse[2] = new Vect2(end.x + orientationY.x*regionWidth2Reverse, end.y + orientationY.y*regionWidth2Reverse);
			regionVertices2Reverse[3] = new Vect2(start.x + orientationY.x*regionWidth2Reverse, start.y + orientationY.y*regionWidth2Reverse);

		}

		/**
		 * Processing's curveVertex uses the first and last vertices only as control points, so
		 * both end nodes are given twice to make the curve reach them.
		 */
		public void create() {
			beginShape();
			//create copies of randomised nodes and randomize such nodes
			curveVertex(nodes[0].x, nodes[0].y);
			//first node
			curveVertex(nodes[0].x, nodes[0].y);
			//assign the first vertex coordinates to the first member of the temporary nodes array
			nodesTemp[0] = new PVector(nodes[0].x, nodes[0].y);

			// Reseeding before the inner nodes repeats the same jitter on every frame.
			randomSeed(seed);
			//inner nodes
			for (int k = 1; k < nNodes - 1; k++) {
				//assign vertex coordinates to the node members of the array, starting with the second member
				nodesTemp[k] = new PVector(nodes[k].x + random(-randExtents, randExtents), nodes[k].y + random(-randExtents, randExtents));
				curveVertex(nodesTemp[k].x, nodesTemp[k].y);
			}
			//last node 
			nodesTemp[nodes.length - 1] = new PVector(nodes[nNodes - 1].x, nodes[nNodes - 1].y);
			curveVertex(nodesTemp[nNodes - 1].x, nodesTemp[nNodes - 1].y);
			//last node 
			curveVertex(nodesTemp[nNodes - 1].x, nodesTemp[nNodes - 1].y);

			endShape();
		}

		/**
		 * Draws the displaced member: end nodes start from the rest positions, inner nodes from
		 * the jittered nodesTemp of this frame's create(), and each gets d0 times its displacement
		 * under loadCase[0] plus d1 times its displacement under loadCase[1]; the new end-to-end
		 * axis goes into orientationTemp.
		 */
		public void update(PVector[][] nodesDisplacement, int[] closestPoints, int nMember, float dist0, float dist1, int[] loadCase, int nMembers, boolean loadarrowIsInside) {
			//update this members updated nodal coordinates and plot the now deformed member
			if (loadCase[0] > nMembers * nNodes - 1 || loadCase[1] > nMembers * nNodes - 1) {
				return;
			} 

			float d0 = dist0;
			float d1 = dist1;
			// Outside the load strip the load snaps to the nearest node's case with full weight.
			if (loadarrowIsInside == false) {
 
				d0 = 1;
				d1 = 0;
			}

			beginShape();
			nodesTemp[0] = new PVector(nodes[0].x + (d0 * nodesDisplacement[0][loadCase[0]].x + d1 * nodesDisplacement[0][loadCase[1]].x), nodes[0].y + (d0 * nodesDisplacement[0][loadCase[0]].y + d1 * nodesDisplacement[0][loadCase[1]].y));

			curveVertex(nodesTemp[0].x, nodesTemp[0].y);
			//first node
			curveVertex(nodesTemp[0].x, nodesTemp[0].y);
			//inner nodes
			for (int k = 1; k < nodes.length - 1; k++) {
				nodesTemp[k] = new PVector(nodesTemp[k].x + (d0 * nodesDisplacement[k][loadCase[0]].x + d1 * nodesDisplacement[k][loadCase[1]].x), nodesTemp[k].y + (d0 * nodesDisplacement[k][loadCase[0]].y + d1 * nodesDisplacement[k][loadCase[1]].y));
				curveVertex(nodesTemp[k].x, nodesTemp[k].y);
			}
			//last node 
			nodesTemp[nodes.length - 1] = new PVector(nodes[nodes.length - 1].x + (d0 * nodesDisplacement[nodes.length - 1][loadCase[0]].x + d1 * nodesDisplacement[nodes.length - 1][loadCase[1]].x), nodes[nodes.length - 1].y + (d0 * nodesDisplacement[nodes.length - 1][loadCase[0]].y + d1 * nodesDisplacement[nodes.length - 1][loadCase[1]].y));

			curveVertex(nodesTemp[nodes.length - 1].x, nodesTemp[nodes.length - 1].y);
			//last node 
			curveVertex(nodesTemp[nodes.length - 1].x, nodesTemp[nodes.length - 1].y);
			endShape();
 
			// Recomputed from the displaced end nodes, so it follows the drawn shape rather than
			// the rest axis.
			orientationTempX = new PVector(nodesTemp[nodes.length - 1].x - nodesTemp[0].x, nodesTemp[nodes.length - 1].y - nodesTemp[0].y);
			orientationTempX.normalize();
			orientationTempY = orientationTempX.cross(z);
			orientationTemp[0] = orientationTempX;
			orientationTemp[1] = orientationTempY;

		}
 
		/**
		 * Writes the load point into the caller's loadPosition: on the rest nodes when isRotated
		 * is false, with the blended displacement added when it is true. dist0 and dist1 are
		 * parameters, so resetting them below does not touch the applet's weights.
		 */
		public void getLoadPosition(PVector[][] nodesDisplacement, int[] closestPoints, int nMember, float dist0, float dist1, int[] loadCase, int nMembers, PVector loadPosition, boolean loadarrowIsInside, boolean isRotated) {

			if (loadCase[0] > nMembers * nNodes - 1 || loadCase[1] > nMembers * nNodes - 1) {
				return;
			}
			if (loadarrowIsInside == false) {
				dist0 = 1; 
				dist1 = 0;
			}
 
			if (isRotated) {
				// pos1 and pos2 get the same blended offset, so the weighted mix below equals the
				// undisplaced interpolated point plus that one offset, as dist0 + dist1 = 1.
				PVector pos1 = new PVector(nodes[closestPoints[0]].x + (dist0 * nodesDisplacement[closestPoints[0]][loadCase[0]].x + dist1 * nodesDisplacement[closestPoints[1]][loadCase[1]].x), nodes[closestPoints[0]].y + (dist0 * nodesDisplacement[closestPoints[0]][loadCase[0]].y + dist1 * nodesDisplacement[closestPoints[1]][loadCase[1]].y)); 

				PVector pos2 = new PVector(nodes[closestPoints[1]].x + (dist0 * nodesDisplacement[closestPoints[0]][loadCase[0]].x + dist1 * nodesDisplacement[closestPoints[1]][loadCase[1]].x), nodes[closestPoints[1]].y + (dist0 * nodesDisplacement[closestPoints[0]][loadCase[0]].y + dist1 * nodesDisplacement[closestPoints[1]][loadCase[1]].y));
                
				if (loadarrowIsInside) {
					loadPosition.x =  dist0 * pos1.x + dist1 * pos2.x;
					loadPosition.y =  dist0 * pos1.y + dist1 * pos2.y;
				}
 
				else {
					loadPosition.x =  pos1.x;
					loadPosition.y =  pos1.y;
				} 
			}
 
			else { 
				//not rotated
				if (loadarrowIsInside) { 
					// With the earlier weights, 0.762 * 402.5 + 0.238 * 560 ≈ 440, so the load
					// lands on the pointer's projection when that lies between the two nodes.
					loadPosition.x =  dist0 * 1.0f * nodes[closestPoints[0]].x + dist1 * 1.0f * nodes[closestPoints[1]].x;
					loadPosition.y =  dist0 * 1.0f * nodes[closestPoints[0]].y + dist1 * 1.0f * nodes[closestPoints[1]].y;
				} 
				else {
					// dist0 is 1 here, so the load sits exactly on the nearest node.
					loadPosition.x =  dist0 * 1.0f * nodes[closestPoints[0]].x;
					loadPosition.y =  dist0 * 1.0f * nodes[closestPoints[0]].y;
				}
			}
		}

		/**
		 * For the dragged member, draws a polyline from M at the first node through S at the load
		 * to N at the last node, reads each node's ordinate by intersecting it with a line along
		 * the node normal, and sorts nodes and load by distance from node 0; other members use the
		 * straight line from M to N. Nothing is drawn in a frame where any intersection is
		 * missing.
		 */
		public void drawBendingMoment(float[][] bendingMoment, int[] closestPoints, int nMember, int i, float dist0, float dist1, int[] loadCase, int nMembers, PVector loadPosition, boolean loadarrowIsInside) {

			smooth();
			stroke(255, 0, 0);
			strokeWeight(2);
			noFill();
			int allIntersectionsWereFound = 1;

			if (loadCase[0] > nMembers * nNodes - 1 || loadCase[1] > nMembers * nNodes - 1) {
				return;
			}

			float d0 = dist0;
			float d1 = dist1;
			if (loadarrowIsInside == false) { 
				d0 = 1;//determines whether get 120 or 12120
				d1 = 0; 
			}

			// Blended ordinates at the first node, the last node and the load; with weights 1 and
			// 0 and load case 2, momentLoadPos = -1.5 * 84.5 ≈ -126.8.
			float moment120 = d0 * bendingMoment[0][loadCase[0]] + d1 * bendingMoment[0][loadCase[1]]; 
			float moment121 = d0 * bendingMoment[nodes.length - 1][loadCase[0]] + d1 * bendingMoment[nodes.length - 1][loadCase[1]];
			float momentLoadPos = d0 * bendingMoment[closestPoints[0]][loadCase[0]] + d1 * bendingMoment[closestPoints[1]][loadCase[1]];
			if (nMember == i) {
				//arrays contain original nodes and intersection points of the moment lines
				Vect2[] pts2 = new Vect2[nodes.length + 1];
				Vect2[] ptsInt = new Vect2[nodes.length + 1];
				//arrays contain original nodes and intersection points of the moment lines, also load position is counted in
				float[] dis = new float[nodes.length + 1];
				//arrays containing vectors for tangents and normals to the member at a certain node
				tangents = new PVector[nodes.length + 1];
				normals = new PVector[nodes.length + 1];
				//the last element of in the tangents and normals array, corresponding to the load, accounts for FLIPPED normal

				getNormals(closestPoints, d0, d1);
				//line from the start node to the position of the load
				Vect2 axis3 = new Vect2();
				Vect2 M, S, N;

				// The load slot's normal is negated relative to the node normals, so for a
				// straight member a negative momentLoadPos puts S about 127 px below the load.
				if (loadarrowIsInside) {
					//line intersections//OCCUR FROM ORIGINAL POINT IN DIRECTION OF THE NORMAL
					M = new Vect2(nodesTemp[0].x + normals[0].x*moment120, nodesTemp[0].y + normals[0].y*moment120);
					S = new Vect2(loadPosition.x + normals[nodes.length].x*momentLoadPos, loadPosition.y + normals[nodes.length].y*momentLoadPos );
					N = new Vect2(nodesTemp[nodes.length-1].x + normals[nodes.length-1].x*moment121, nodesTemp[nodes.length-1].y + normals[nodes.length-1].y*moment121);
				} else {
					M = new Vect2(nodesTemp[0].x + normals[0].x*moment120, nodesTemp[0].y + normals[0].y*moment120);
					// Outside the strip the apex S is built on the nearest drawn node instead of
					// on loadPosition.
					S = new Vect2(nodesTemp[closestPoints[0]].x + normals[nodes.length].x*momentLoadPos, nodesTemp[closestPoints[0]].y + normals[nodes.length].y*momentLoadPos );
					N = new Vect2(nodesTemp[nodes.length-1].x + normals[nodes.length-1].x*moment121, nodesTemp[nodes.length-1].y + normals[nodes.length-1].y*moment121);  
				}
      
				for (int z = 0; z <= nodes.length - 1; z++) {
					pts2[z] = new Vect2(nodesTemp[z].x, nodesTemp[z].y);
				}

				pts2[nodes.length] = new Vect2(loadPosition.x, loadPosition.y);

                
				distanceLoadPos = dist(loadPosition.x, loadPosition.y, pts2[0].x, pts2[0].y);

				for (int z = 0; z < nodes.length; z++) {
					dis[z] = dist(pts2[z].x, pts2[z].y, pts2[0].x, pts2[0].y);
                
					axis3 = new Vect2(pts2[z].x + normals[z].x*300, pts2[z].y + normals[z].y*300);
					//determine intersection of the moment lines
					Vect2 intrPoint;
					// Nodes no farther from node 0 than the load read the M to S line, the rest
					// the S to N line: with the load 195 px along, node 1 (157.5) uses M to S and
					// node 2 (315) uses S to N.
					if(distanceLoadPos >= dis[z]){
						intrPoint = Space2.lineIntersection(M, S, pts2[z], axis3);//arrow remains inside!!!
					}else{
						intrPoint = Space2.lineIntersection(S, N, pts2[z], axis3);//arrow remains inside!!!
					}

					if (intrPoint != null) {
						ptsInt[z] = new Vect2(intrPoint.x, intrPoint.y);
					}
					// A missing intersection leaves ptsInt[z] null and blocks drawing for this
					// frame, since the sort reads every ptsInt entry.
					if (ptsInt[z] == null){
					allIntersectionsWereFound = 0;
					}
				}

                // The load's own ordinate is S, stored in the last slot with its distance so the
                // sort can slot it between the nodes.
                ptsInt[nodes.length] = new Vect2(S.x, S.y);
				dis[nodes.length] = dist(pts2[nodes.length].x, pts2[nodes.length].y, pts2[0].x, pts2[0].y);

				if (allIntersectionsWereFound != 0){

					pointsSortDistance(dis, pts2, ptsInt, normals);

					// Outline through the ordinates, plus a connector from each point on the
					// member to its ordinate.
					beginShape();
					vertex(ptsInt[0].x, ptsInt[0].y);
					for (int p = 0; p <= pts2.length - 1; p++) {
						vertex(ptsInt[p].x, ptsInt[p].y);
						line(pts2[p].x, pts2[p].y, ptsInt[p].x, ptsInt[p].y);
					}
					vertex(ptsInt[pts2.length - 1].x, ptsInt[pts2.length - 1].y);
					endShape();
				}
			}else {
				//THE CALCULATION IS SIMILAR TO THE CASE WHEN THE DRAGGED MEMBER IS NOT THE MEMBER ON DRAW
				//LOAD IS NOT INCLUDED
				Vect2[] pts2 = new Vect2[nodes.length];
				Vect2[] ptsInt = new Vect2[nodes.length];
				float[] dis = new float[nodes.length];

				tangents = new PVector[nodes.length];
				normals = new PVector[nodes.length];
				getNormals(); 
				Vect2 axis3 = new Vect2();
				Vect2 M, N;
				// Without the load the line runs straight from M to N, and getNormals() here
				// negates every normal.
				M = new Vect2(nodesTemp[0].x + normals[0].x*moment120, nodesTemp[0].y + normals[0].y*moment120);
				N = new Vect2(nodesTemp[nodes.length-1].x + normals[nodes.length-1].x*moment121, nodesTemp[nodes.length-1].y + normals[nodes.length-1].y*moment121);  
				

				for (int z = 0; z <= nodes.length - 1; z++) {
					pts2[z] = new Vect2(nodesTemp[z].x, nodesTemp[z].y);
				}
				//intersection of the moment line and original node positions, keeping the same order
				for (int z = 0; z <= nodes.length - 1; z++) {

					dis[z] = dist(pts2[z].x, pts2[z].y, pts2[0].x, pts2[0].y);
					axis3 = new Vect2(pts2[z].x + normals[z].x*300, pts2[z].y + normals[z].y*300);
					//determine intersection of the moment lines
					Vect2 intrPoint = Space2.lineIntersection(M, N, pts2[z], axis3);

					if (intrPoint != null) {
						ptsInt[z] = new Vect2(intrPoint.x, intrPoint.y);
					}
					
					if (ptsInt[z] == null){
					allIntersectionsWereFound = 0;
					}
				}

				if (allIntersectionsWereFound != 0){

					pointsSortDistance(dis, pts2, ptsInt, normals);

					beginShape();
					vertex(ptsInt[0].x, ptsInt[0].y);

					for (int p = 0; p <= pts2.length - 1; p++) {
						vertex(ptsInt[p].x, ptsInt[p].y);
						line(pts2[p].x, pts2[p].y, ptsInt[p].x, ptsInt[p].y);
					}
					vertex(ptsInt[pts2.length - 1].x, ptsInt[pts2.length - 1].y);
					endShape();
				}
			}
		}

		/**
		 * Uses two constant levels, shear120 before the load and shear121 after it; for the
		 * dragged member with the load in the strip the diagram steps at the load point, otherwise
		 * every node is offset by shear120 alone.
		 */
		public void drawShear(float[][] shear, int[] closestPoints, int nMember, int i, float dist0, float dist1, int[] loadCase, int nMembers, PVector loadPosition, boolean loadarrowIsInside) {

			smooth();
			stroke(0, 255, 0);
			strokeWeight(2);
			noFill();
			boolean flipNormal = true;

			if (loadCase[0] > nMembers * nNodes - 1 || loadCase[1] > nMembers * nNodes - 1) {
				return;
			}

			float d0 = dist0;
			float d1 = dist1;
			if (loadarrowIsInside == false) {
				//load is not active
				d0 = 1;//determines whether get 120 or 12120
				d1 = 0; 
			}

			// When node 0 is one of the two nearest, the other node's case is used alone;
			// otherwise the two are blended, so nodes 1 and 2 at weights 0.762 and 0.238 give
			// 0.762 * 0.75 + 0.238 * 0.5 ≈ 0.69 of scalingFactorBM.
			float shear120;
			if (closestPoints[0] == 0 & loadarrowIsInside == true) {
				shear120 = shear[0][loadCase[1]];
			}else if (closestPoints[1] == 0 & loadarrowIsInside == true) {
				shear120 = shear[0][loadCase[0]];
			} else {
				shear120 = (d0 * shear[0][loadCase[0]] + d1 * shear[0][loadCase[1]]);
			}

			// The level after the load blends the two nearest nodes' own rows: the same example
			// gives 0.762 * -0.25 + 0.238 * -0.5 ≈ -0.31, a jump of 0.69 + 0.31 = 1 table unit at
			// the load; when the last node is one of the two nearest, the other node's row and
			// case are used alone.
			float shear121;
			if (closestPoints[0] == nodes.length - 1 & loadarrowIsInside == true) {
				shear121 = shear[closestPoints[1]][loadCase[1]] ;
			}else if (closestPoints[1] == nodes.length - 1 & loadarrowIsInside == true) {
				shear121 = shear[closestPoints[0]][loadCase[0]] ;
			} else {
				shear121 = (d0 * shear[closestPoints[0]][loadCase[0]] + d1 * shear[closestPoints[1]][loadCase[1]] );
			}

			if (nMember == i & loadarrowIsInside == true) {
				//arrays contain original nodes and intersection points of the moment lines, also load position is counted in

				PVector[] pts2 = new PVector[nodes.length + 1];
				float[] dis = new float[nodes.length + 1];

				tangents = new PVector[nodes.length + 1];
				normals = new PVector[nodes.length + 1];

				getNormals(closestPoints, flipNormal, d0, d1);

				for (int z = 0; z <= nodes.length - 1; z++) {
					pts2[z] = new PVector(nodesTemp[z].x, nodesTemp[z].y);
				}

				pts2[nodes.length] = new PVector(loadPosition.x, loadPosition.y);


				for (int z = 0; z <= nodes.length - 1; z++) {
					dis[z] = dist(pts2[z].x, pts2[z].y, pts2[0].x, pts2[0].y);
				}
				dis[nodes.length] = dist(loadPosition.x, loadPosition.y, pts2[0].x, pts2[0].y);
 
				// The three-array sort moves the normals along with the points, so each point
				// keeps its own normal, the load point included.
				pointsSortDistance(dis, pts2, normals);

				distanceLoadPos = dist(loadPosition.x, loadPosition.y, pts2[0].x, pts2[0].y);

				beginShape();
				for (int p = 0; p <= pts2.length - 1; p++) {

					distancePointsDiagramTemp = dist(pts2[p].x, pts2[p].y, pts2[0].x, pts2[0].y);

					// Points strictly before the load take shear120 and points strictly after it
					// shear121; the load point itself matches neither and is handled next.
					if (distanceLoadPos > distancePointsDiagramTemp) {
						vertex(pts2[p].x + normals[p].x*shear120, pts2[p].y + normals[p].y*shear120);
						PVector temp = new PVector(pts2[p].x + normals[p].x*shear120, pts2[p].y + normals[p].y*shear120);
						line(pts2[p].x, pts2[p].y, temp.x, temp.y);
					} 
					if (distanceLoadPos < distancePointsDiagramTemp) {
						vertex(pts2[p].x + normals[p].x*shear121, pts2[p].y + normals[p].y*shear121);
						PVector temp = new PVector(pts2[p].x + normals[p].x*shear121, pts2[p].y + normals[p].y*shear121);
						line(pts2[p].x, pts2[p].y, temp.x, temp.y);
					}
					distancePointsDiagramTemp = dist(pts2[p].x, pts2[p].y, loadPosition.x, loadPosition.y);
					// The distance is exactly zero only at the load point, where two vertices at
					// both levels make the vertical step.
					if (distancePointsDiagramTemp == 0) {

						vertex(loadPosition.x + normals[p].x*shear120, loadPosition.y + normals[p].y*shear120);
						vertex(loadPosition.x + normals[p].x*shear121, loadPosition.y + normals[p].y*shear121);
					}

				}
				endShape();
			}else {
        
				// Every node is pushed along its negated normal by the same shear120, a band
				// parallel to the member.
				Vect2[] pts2 = new Vect2[nodes.length];
				Vect2[] ptsInt = new Vect2[nodes.length];
				float[] dis = new float[nodes.length];

				tangents = new PVector[nodes.length];
				normals = new PVector[nodes.length];
				getNormals();

				for (int z = 0; z <= nodes.length - 1; z++) {
					pts2[z] = new Vect2(nodesTemp[z].x, nodesTemp[z].y);
				}
				//offset the node positions along the normals, keeping the same order
				for (int z = 0; z <= nodes.length - 1; z++) {
					ptsInt[z] = new Vect2(nodesTemp[z].x + normals[z].x*shear120, nodesTemp[z].y + normals[z].y*shear120);
					dis[z] = dist(pts2[z].x, pts2[z].y, pts2[0].x, pts2[0].y);
				}

				pointsSortDistance(dis, pts2, ptsInt, normals);
 
				beginShape();
				vertex(ptsInt[0].x, ptsInt[0].y);

				for (int p = 0; p <= pts2.length - 1; p++) {
					vertex(ptsInt[p].x, ptsInt[p].y);
					line(pts2[p].x, pts2[p].y, ptsInt[p].x, ptsInt[p].y);
				}
				vertex(ptsInt[pts2.length - 1].x, ptsInt[pts2.length - 1].y);
				endShape();
			}
		}

		/**
		 * Offsets each drawn node along its negated normal by its own blended axial value, joins
		 * the offsets and draws a connector back to each node.
		 */
		public void drawAxial(float[][] axial, int[] closestPoints, int nMember, int i, float dist0, float dist1, int[] loadCase, int nMembers, PVector loadPosition, boolean loadarrowIsInside) {

			smooth();
			stroke(255, 255, 0);
			strokeWeight(2);
			noFill();

			if (loadCase[0] > nMembers * nNodes - 1 || loadCase[1] > nMembers * nNodes - 1) {
				return;
			}

			float d0 = dist0;
			float d1 = dist1;
			if (loadarrowIsInside == false) {
				d0 = 1;
				d1 = 0;
			}

			Vect2[] pts2 = new Vect2[nodes.length];
			Vect2[] ptsInt = new Vect2[nodes.length];
			float[] dis = new float[nodes.length];

			tangents = new PVector[nodes.length];
			normals = new PVector[nodes.length];
			getNormals();

			for (int z = 0; z <= nodes.length - 1; z++) {
				pts2[z] = new Vect2(nodesTemp[z].x, nodesTemp[z].y);
			}
			//offset the node positions along the normals, keeping the same order
			for (int z = 0; z <= nodes.length - 1; z++) {
				// Each node is offset by its own blend of the two load cases.
				float axial120 = d0 * axial[z][loadCase[0]] + d1 * axial[z][loadCase[1]];
				ptsInt[z] = new Vect2(nodesTemp[z].x + normals[z].x*axial120, nodesTemp[z].y + normals[z].y*axial120);
				dis[z] = dist(pts2[z].x, pts2[z].y, pts2[0].x, pts2[0].y);
			}

			pointsSortDistance(dis, pts2, ptsInt, normals);

			beginShape();
			vertex(ptsInt[0].x, ptsInt[0].y);

			for (int p = 0; p <= pts2.length - 1; p++) {
				vertex(ptsInt[p].x, ptsInt[p].y);
				line(pts2[p].x, pts2[p].y, ptsInt[p].x, ptsInt[p].y);
			}
			vertex(ptsInt[pts2.length - 1].x, ptsInt[pts2.length - 1].y);
			endShape();
		}
		/**
		 * Uses the rest start and end with the live pointer; mouseDragged reads the sign of the
		 * result to tell the two sides apart.
		 */
		public float getpointToLineDistance() {
			Vect2 a = new Vect2(start.x, start.y);
			Vect2 b = new Vect2(end.x, end.y);
			Vect2 p = new Vect2(mouseX, mouseY);

			return Space2.pointToLineDistance(p, a, b);
		}
 
		/**
		 * Fills one slot per node plus a last slot for the load: node 0 uses the forward
		 * difference to node 1, inner nodes the central difference of their neighbours, the last
		 * node the backward difference, and the load slot the weighted mix of the two nearest
		 * nodes' tangents. Normals are the tangents turned to (-ty, tx), so a tangent (1,0) gives
		 * (0,1), down on screen.
		 */
		public void getNormals(int[] closestPoints, float dist0, float dist1) {
			//extract three normal vector components to be used to represent the moment values
			//lines from the first to the second node 
			tangents[0] = new PVector(nodesTemp[1].x - nodesTemp[0].x, nodesTemp[1].y - nodesTemp[0].y);
			tangents[0].normalize(); 
			//the negative for the normal is on the other side???
			normals[0] = new PVector(-tangents[0].y,tangents[0].x);

			// tangents.length is nodes.length + 1 here, so this loop stops before the last node,
			// which is handled below.
			for (int tN = 1; tN < tangents.length - 2; tN++) {
				tangents[tN] = new PVector(nodesTemp[tN + 1].x - nodesTemp[tN - 1].x, nodesTemp[tN + 1].y - nodesTemp[tN - 1].y);
				tangents[tN].normalize();
				normals[tN] = new PVector(-tangents[tN].y, tangents[tN].x);
			}

			tangents[tangents.length - 2] = new PVector(nodesTemp[tangents.length - 2].x - nodesTemp[tangents.length - 3].x, nodesTemp[tangents.length - 2].y - nodesTemp[tangents.length - 3].y );
			tangents[tangents.length - 2].normalize(); 
			normals[tangents.length - 2] = new PVector(-tangents[tangents.length - 2].y, tangents[tangents.length - 2].x);

			// Weights 0.762 and 0.238 on tangents (1,0) and (1,0) give (1,0) again, so on a
			// straight member the load slot shares the nodes' tangent.
			tangents[tangents.length - 1] = new PVector(dist0 * tangents[closestPoints[0]].x + dist1 * tangents[closestPoints[1]].x, dist0 * tangents[closestPoints[0]].y + dist1 * tangents[closestPoints[1]].y);
			tangents[tangents.length - 1].normalize();
			normals[tangents.length - 1] = new PVector(-tangents[tangents.length - 1].y, tangents[tangents.length - 1].x);
			// Only the load slot is negated, so for a straight member it points opposite to the
			// node normals.
			normals[tangents.length - 1].mult(-1);//positive normal
		}

		/**
		 * Same as the overload above except in the load slot, whose normal is built as (ty, -tx)
		 * and then negated, ending as (-ty, tx), parallel to the node normals, so drawShear
		 * offsets the load point to the same side as the nodes.
		 */
		public void getNormals(int[] closestPoints, boolean flipNormal, float dist0, float dist1) {
			//extract three normal vector components to be used to represent the moment values
			//lines from the first to the second node
			tangents[0] = new PVector(nodesTemp[1].x - nodesTemp[0].x, nodesTemp[1].y - nodesTemp[0].y);
			tangents[0].normalize(); 
			//the negative for the normal is on the other side???
			normals[0] = new PVector(-tangents[0].y,tangents[0].x);

			for (int tN = 1; tN < tangents.length - 2; tN++) {
				tangents[tN] = new PVector(nodesTemp[tN + 1].x - nodesTemp[tN - 1].x, nodesTemp[tN + 1].y - nodesTemp[tN - 1].y);
				tangents[tN].normalize();
				normals[tN] = new PVector(-tangents[tN].y, tangents[tN].x);
			}

			tangents[tangents.length - 2] = new PVector(nodesTemp[tangents.length - 2].x - nodesTemp[tangents.length - 3].x, nodesTemp[tangents.length - 2].y - nodesTemp[tangents.length - 3].y );
			tangents[tangents.length - 2].normalize(); 
			normals[tangents.length - 2] = new PVector(-tangents[tangents.length - 2].y, tangents[tangents.length - 2].x);

			tangents[tangents.length - 1] = new PVector(dist0 * tangents[closestPoints[0]].x + dist1 * tangents[closestPoints[1]].x, dist0 * tangents[closestPoints[0]].y + dist1 * tangents[closestPoints[1]].y);
			tangents[tangents.length - 1].normalize();
			normals[tangents.length - 1] = new PVector(tangents[tangents.length - 1].y, -tangents[tangents.length - 1].x);//!!NEGATIVE
			normals[tangents.length - 1].mult(-1);//positive normal
		}

		/**
		 * One slot per node with no load slot, and every normal is negated, so a tangent (1,0)
		 * gives (0,-1), up on screen; the diagrams of non-dragged members, the uniform shear band
		 * and the axial offsets use it.
		 */
		public void getNormals() {
			//extract three normal vector components to be used to represent the moment values
			//lines from the first to the second node
			tangents[0] = new PVector(nodesTemp[1].x - nodesTemp[0].x, nodesTemp[1].y - nodesTemp[0].y);
			tangents[0].normalize(); 
			//the negative for the normal is on the other side
			normals[0] = new PVector(-tangents[0].y,tangents[0].x);
			normals[0].mult(-1);
			for (int tN = 1; tN < tangents.length - 1; tN++) {

				tangents[tN] = new PVector(nodesTemp[tN + 1].x - nodesTemp[tN - 1].x, nodesTemp[tN + 1].y - nodesTemp[tN - 1].y);
				
				tangents[tN].normalize();

				normals[tN] = new PVector(-tangents[tN].y, tangents[tN].x);
				normals[tN].mult(-1);//positive normal
			}
			tangents[tangents.length - 1] = new PVector(nodesTemp[tangents.length - 1].x - nodesTemp[tangents.length - 2].x, nodesTemp[tangents.length - 1].y - nodesTemp[tangents.length - 2].y);
			tangents[tangents.length - 1].normalize();
			normals[tangents.length - 1] = new PVector(-tangents[tangents.length - 1].y, tangents[tangents.length - 1].x);
			normals[tangents.length - 1].mult(-1);//positive normal
		}
		//SORT POINTS ACCORDING TO THEIR DISTANCE FROM THE ORIGIN
		public void pointsSortDistance(float[] dist, Vect2[] pts, Vect2[] ints, PVector[] norms){
		// Bubble sort of dist in ascending order that applies every swap to pts, ints and norms
		// too, repeating passes until one makes no swap; the strict comparison keeps equal
		// distances in their order. All arrays need at least pts.length non-null entries, as
		// swapped elements are copied through their x and y.
		float tempDist = 0;
		Vect2 tempPoint = new Vect2 ();
		Vect2 tempIntr = new Vect2 ();
		PVector tempNorms = new PVector ();
		boolean flag = false;

			do {

				flag = false;
  
				for (int i = 0; i < pts.length - 1; i++) {

					if (dist[i + 1] < dist[i] ) {
						tempDist = dist[i];
						dist[i] = dist[i + 1];
						dist[i + 1] = tempDist;

						tempPoint = new Vect2(pts[i].x, pts[i].y);
						pts[i] = pts[i + 1];
						pts[i + 1] = tempPoint;

						tempNorms =  new PVector(norms[i].x, norms[i].y);
						norms[i] = norms[i + 1];
						norms[i + 1] = tempNorms;

						tempIntr = new Vect2(ints[i].x, ints[i].y);
						ints[i] = ints[i + 1];
						ints[i + 1] = tempIntr;

						flag = true;
					}
				}
			} while (flag);

		}
		//POINTS ARE DEFINED AS PVECTORS
		public void pointsSortDistance(float[] dist, PVector[] pts, PVector[] ints, PVector[] norms){

		// Same four-array sort for PVector points and offsets.
		float tempDist = 0;
		PVector tempPoint = new PVector ();
		PVector tempIntr = new PVector ();
		PVector tempNorms = new PVector ();
		boolean flag = false;

			do {

				flag = false;
  
				for (int i = 0; i < pts.length - 1; i++) {

					if (dist[i + 1] < dist[i] ) {
						tempDist = dist[i];
						dist[i] = dist[i + 1];
						dist[i + 1] = tempDist;

						tempPoint = new PVector(pts[i].x, pts[i].y);
						pts[i] = pts[i + 1];
						pts[i + 1] = tempPoint;

						tempNorms = new PVector(norms[i].x, norms[i].y);
						norms[i] = norms[i + 1];
						norms[i + 1] = tempNorms;

						tempIntr = new PVector(ints[i].x, ints[i].y);
						ints[i] = ints[i + 1];
						ints[i + 1] = tempIntr;

						flag = true;
					}
				}
			} while (flag);
		}
		/**
		 * Three-array variant; drawShear passes its normals as ints, so points and normals move
		 * together.
		 */
		public void pointsSortDistance(float[] dist, PVector[] pts, PVector[] ints){
		float tempDist = 0;
		PVector tempPoint = new PVector ();
		PVector tempIntr = new PVector ();
		boolean flag = false;

			do {

				flag = false;
  
				for (int i = 0; i < pts.length - 1; i++) {

					if (dist[i + 1] < dist[i] ) {
						tempDist = dist[i];
						dist[i] = dist[i + 1];
						dist[i + 1] = tempDist;

						tempPoint = new PVector(pts[i].x, pts[i].y);
						pts[i] = pts[i + 1];
						pts[i + 1] = tempPoint;

						tempIntr = new PVector(ints[i].x, ints[i].y);
						ints[i] = ints[i + 1];
						ints[i + 1] = tempIntr;

						flag = true;
					}
				}
			} while (flag);
		}
	
	}

	/**
	 * A support symbol at origin with its own two-axis frame, the member frame rotated by degr
	 * degrees when rotation is true; encastre, pin, pinSupport and hinge each draw a different
	 * symbol in that frame.
	 */
	class supportCondition {//point and two axis

		PVector origin; 
		PVector[] orientation = new PVector[2];
		int pinRadius;
		int rand;
		int randExtent;
		float randExtentLines;

		/**
		 * origin keeps the caller's vector itself, not a copy, so it follows later changes to that
		 * object.
		 */
		supportCondition(PVector point, PVector[] vec, boolean rotation, float degr, int index, int scketchiness){
    
			origin = point;
			pinRadius = 5;
			orientation[0] = new PVector(0,0);
			orientation[1] = new PVector(0,0);

			this.rand = index;
			// randExtentLines bounds the random shift of each hatch line's far end.
			randExtent = scketchiness+2;
			randExtentLines = scketchiness-1;

			if(rotation){
				// Standard 2D rotation of each axis; for degr = -90, cos is 0 and sin is -1, so
				// (1,0) becomes (0,-1) and (0,-1) becomes (-1,0).
				orientation[0].x = vec[0].x * cos(degr*PI/180.0f) - vec[0].y * sin(degr*PI/180.0f);
				orientation[0].y = vec[0].x * sin(degr*PI/180.0f) + vec[0].y * cos(degr*PI/180.0f);

				orientation[1].x = vec[1].x * cos(degr*PI/180.0f) - vec[1].y * sin(degr*PI/180.0f);
				orientation[1].y = vec[1].x * sin(degr*PI/180.0f) + vec[1].y * cos(degr*PI/180.0f);
			}else{
				orientation[0] = vec[0];
				orientation[1] = vec[1];
			}
		}

		/**
		 * Draws a wall line from local b = length to b = -length through origin, then hatch
		 * strokes repeated every 20 px along it, (length * 2) / 20 of them after the first.
		 */
		public void encastre(int length) {
   
			strokeWeight(5);
			PVector corner0 = new PVector(origin.x + orientation[0].x *0+ orientation[0].y* length/1, origin.y + orientation[1].x *0+ orientation[1].y* length/1);
    
			PVector corner1 = new PVector(origin.x + orientation[0].x *0+ orientation[0].y* -length/1, origin.y + orientation[1].x *0+ orientation[1].y* -length/1);
			beginShape();
			curveVertex(corner0.x, corner0.y);
			curveVertex(corner0.x, corner0.y);
			curveVertex(origin.x, origin.y);
			curveVertex(corner1.x, corner1.y);
			curveVertex(corner1.x, corner1.y);
			endShape();
   
			PVector p0 = new PVector(corner0.x + orientation[0].x *-25+ orientation[0].y* 30, corner0.y + orientation[1].x * -25 + orientation[1].y * 30);

			PVector p1 = new PVector(corner0.x + orientation[0].x * -3 + orientation[0].y * 1, corner0.y + orientation[1].x * -3 + orientation[1].y * 1);
    
			strokeWeight(2);
			line(p0.x + random(-randExtentLines, randExtentLines), p0.y + random(-randExtentLines, randExtentLines), p1.x, p1.y);
 
			pushMatrix();
			for(int i=0; i<(length*2)/20; i++){
   
				translate(orientation[0].x * 0+ orientation[0].y* -20, orientation[1].x * 0+ orientation[1].y*-20); 
				line(p0.x + random(-randExtentLines, randExtentLines), p0.y + random(-randExtentLines, randExtentLines), p1.x, p1.y);
			} popMatrix();
		}

		public void pinSupport(int pinLength) {
			noFill();
			strokeWeight(5);
			int diameter = 15;
			int pinOffset = 7;
   
			PVector corner0 = new PVector(origin.x + orientation[0].x *-pinLength+ orientation[0].y* -pinLength, origin.y + orientation[1].x* -pinLength + orientation[1].y* -pinLength);
    
			PVector corner1 = new PVector(origin.x + orientation[0].x *-pinLength+ orientation[0].y* 0, origin.y + orientation[1].x* -pinLength + orientation[1].y* 0);
    
			PVector corner2 = new PVector(origin.x + orientation[0].x *-pinLength+ orientation[0].y* pinLength, origin.y + orientation[1].x* -pinLength + orientation[1].y* pinLength);
    
			beginShape();
			curveVertex(corner2.x, corner2.y);
			curveVertex(corner2.x, corner2.y);
			curveVertex(corner1.x, corner1.y);
			curveVertex(corner0.x, corner0.y);
			curveVertex(corner0.x, corner0.y);
			endShape();
    
			strokeWeight(2);
			// In that frame the first hatch stroke runs from about (-30, 25) to (-1, 3) relative
			// to corner2 on screen.
			PVector p0 = new PVector(corner2.x + orientation[0].x *-25+ orientation[0].y* 30, corner2.y + orientation[1].x*  -25 + orientation[1].y * 30);
			PVector p1 = new PVector(corner2.x + orientation[0].x *-3+ orientation[0].y* 1, corner2.y + orientation[1].x * -3 + orientation[1].y * 1);
			line(p0.x + random(-randExtentLines, randExtentLines), p0.y + random(-randExtentLines, randExtentLines), p1.x, p1.y);
    
			pushMatrix();
			// Each pass shifts the matrix by local b = -20, which is 20 px to the right on screen
			// for this frame, and the shifts add up inside pushMatrix/popMatrix; (50 * 2) / 20 = 5
			// passes plus the first stroke give 6 hatch lines.
			for(int i=0; i<(pinLength*2)/20; i++){
				translate(orientation[0].x *0 + orientation[0].y * -20, orientation[1].x * 0 + orientation[1].y * -20);
				line(p0.x + random(-randExtentLines, randExtentLines), p0.y + random(-randExtentLines, randExtentLines), p1.x, p1.y);
			}
			popMatrix();
    
			// A circle of diameter 10 centred 5 px below the node along the frame.
			PVector p = new PVector(origin.x + orientation[0].x *-pinRadius + orientation[0].y * 0, origin.y + orientation[1].x* -pinRadius + orientation[1].y * 0);
			ellipse(p.x, p.y, 10, 10);
  
			/////ADDITIONAL ELEMENTS ON SUPPORT BASE
			//line to the base
			PVector l1 = new PVector(origin.x + orientation[0].x *(-2*pinRadius) + orientation[0].y * 0, origin.y + orientation[1].x* (-2*pinRadius) + orientation[1].y * 0);
    
			//circles on the base
			PVector bl1 = new PVector(origin.x + orientation[0].x *(-pinLength+diameter) + orientation[0].y * (-pinLength/2), origin.y + orientation[1].x* (-pinLength+diameter) + orientation[1].y * (-pinLength/2));

			PVector bl2 = new PVector(origin.x + orientation[0].x *(-pinLength+diameter) + orientation[0].y * (pinLength/2), origin.y + orientation[1].x* (-pinLength+diameter) + orientation[1].y * (pinLength/2));
   
			line(l1.x, l1.y, bl2.x, bl2.y);
			line(l1.x, l1.y, bl1.x, bl1.y);
			line(bl2.x, bl2.y, bl1.x, bl1.y);
    
			// Integer division gives diameter / 2 = 7, so the circle centres sit at local a = -43
			// and b = -18, 0 and 18, which is 43 px below the node and 18 px either side for this
			// frame.
			PVector c1 = new PVector(origin.x + orientation[0].x *(-pinLength+diameter/2) + orientation[0].y *  (-pinLength/2+pinOffset), origin.y + orientation[1].x  * (-pinLength+diameter/2) + orientation[1].y  * (-pinLength/2+pinOffset));

			PVector c2 = new PVector(origin.x + orientation[0].x *(-pinLength+diameter/2) + orientation[0].y * 0, origin.y + orientation[1].x* (-pinLength+diameter/2) + orientation[1].y* 0);

			PVector c3 = new PVector(origin.x + orientation[0].x  *(-pinLength+diameter/2) + orientation[0].y * (pinLength/2-pinOffset), origin.y + orientation[1].x* (-pinLength+diameter/2) + orientation[1].y * (pinLength/2-pinOffset));
 
			// All three circles use c2's y, which for this frame equals their own since they share
			// the same a.
			ellipse(c1.x, c2.y, diameter, diameter);
			ellipse(c2.x, c2.y, diameter, diameter);
			ellipse(c3.x, c2.y, diameter, diameter);
		}
		/**
		 * Same base, hatching and node circle as pinSupport, but the triangle's two sides reach
		 * the base line at local a = -pinLength and b = plus or minus pinLength / 2, with no
		 * closing side and no circles.
		 */
		public void pin(int pinLength) {
			noFill();
			strokeWeight(5);
  
			PVector corner0 = new PVector(origin.x + orientation[0].x *-pinLength+ orientation[0].y* -pinLength, origin.y + orientation[1].x* -pinLength + orientation[1].y* -pinLength);
    
			PVector corner1 = new PVector(origin.x + orientation[0].x *-pinLength+ orientation[0].y* 0, origin.y + orientation[1].x* -pinLength + orientation[1].y* 0);
    
			PVector corner2 = new PVector(origin.x + orientation[0].x *-pinLength+ orientation[0].y* pinLength, origin.y + orientation[1].x* -pinLength + orientation[1].y* pinLength);
    
			beginShape();
			curveVertex(corner2.x, corner2.y);
			curveVertex(corner2.x, corner2.y);
			curveVertex(corner1.x, corner1.y);
			curveVertex(corner0.x, corner0.y);
			curveVertex(corner0.x, corner0.y);
			endShape();
    
			strokeWeight(2);
			PVector p0 = new PVector(corner2.x + orientation[0].x *-25+ orientation[0].y* 30, corner2.y + orientation[1].x*  -25 + orientation[1].y * 30);
			PVector p1 = new PVector(corner2.x + orientation[0].x *-3+ orientation[0].y* 1, corner2.y + orientation[1].x * -3 + orientation[1].y * 1);
			line(p0.x + random(-randExtentLines, randExtentLines), p0.y + random(-randExtentLines, randExtentLines), p1.x, p1.y);
    
			pushMatrix();
			for(int i=0; i<(pinLength*2)/20; i++){
				translate(orientation[0].x *0 + orientation[0].y * -20, orientation[1].x * 0 + orientation[1].y * -20);
				line(p0.x + random(-randExtentLines, randExtentLines), p0.y + random(-randExtentLines, randExtentLines), p1.x, p1.y);
			}
			popMatrix();
    
			PVector p = new PVector(origin.x + orientation[0].x *-pinRadius + orientation[0].y * 0, origin.y + orientation[1].x* -pinRadius + orientation[1].y * 0);
			ellipse(p.x, p.y, 10, 10);
  
			/////ADDITIONAL ELEMENTS ON SUPPORT BASE
			//line to the base
			PVector l1 = new PVector(origin.x + orientation[0].x *(-2*pinRadius) + orientation[0].y * 0, origin.y + orientation[1].x* (-2*pinRadius) + orientation[1].y * 0);
    
			PVector bl1 = new PVector(origin.x + orientation[0].x *-pinLength + orientation[0].y * (-pinLength/2), origin.y + orientation[1].x* -pinLength + orientation[1].y * (-pinLength/2));

			PVector bl2 = new PVector(origin.x + orientation[0].x *-pinLength + orientation[0].y * (pinLength/2), origin.y + orientation[1].x* -pinLength + orientation[1].y * (pinLength/2));
   
			line(l1.x, l1.y, bl2.x, bl2.y);
			line(l1.x, l1.y, bl1.x, bl1.y);
		}

		/**
		 * A filled circle of diameter 10 at origin, with a 2 px outline.
		 */
		public void hinge() {
			strokeWeight(2);
			fill(139, 0, 139);
			ellipse(origin.x, origin.y, 10, 10);
		}
	}

	/**
	 * Starts the sketch in present mode with the given background and stop-button colours, running
	 * the class named sketch_01.
	 */
	static public void main(String args[]) {
		PApplet.main(new String[] { "--present", "--bgcolor=#666666", "--stop-color=#cccccc", "sketch_01" });
	}
}
