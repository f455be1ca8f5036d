/*
 * Holds one transition between two view controllers: an identifier, the source and destination
 * controllers, a kind string and a handler that perform() runs. Objects are filled through the
 * constructors, the setters, an init-style method that returns this object cast to
 * UIStoryboardSegue, or a static factory that fills a new UIStoryboardSegue. The handler only runs
 * if it was set before perform() is called. The bare-name and get-prefixed accessors read the same
 * fields.
 */
package unnamed;

import com.gallaren.java.foundations.NSObject;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.UIStoryboardSegue;
import com.gallaren.java.uikit.UIStoryboardSegue.PerformHandler;
import com.gallaren.java.uikit.UIViewController;

public class Segue extends NSObject implements com.gallaren.java.foundations.protocols.NSObject {
	/**
	 * "push" stays for the no-argument constructor; the four-argument constructor overwrites it,
	 * null included.
	 */
	String segueKind = "push";
	public UIViewController sourceViewController;

	public UIViewController destinationViewController;

	public NSString identifier;

	/**
	 * The constructors leave it null; only setPerformHandler and the static factory set it.
	 */
	protected PerformHandler performHandler;

	public Segue(NSString identifier, UIViewController sourceVC, UIViewController destinationVC, String segueKind) {
		super();

		this.segueKind = segueKind;
		this.sourceViewController = sourceVC;
		this.destinationViewController = destinationVC;
		this.identifier = identifier;

	}

	/**
	 * Replaces the identifier and both controllers but keeps segueKind and the handler as they
	 * were; the cast throws ClassCastException unless this object is a UIStoryboardSegue.
	 */
	public UIStoryboardSegue initWithIdentifierSourceDestination(
			NSString identifier, UIViewController sourceViewController,
			UIViewController destinationViewController) {
		this.sourceViewController = sourceViewController;
		this.identifier = identifier;
		this.destinationViewController = destinationViewController;
		return (UIStoryboardSegue) this;
	}

	public UIViewController getSourceViewController() {
		return this.sourceViewController;
	}

	/**
	 * Reads the same field as getSourceViewController().
	 */
	public UIViewController sourceViewController() {
		return this.sourceViewController;
	}

	public void setSourceViewController(
			UIViewController sourceViewController) {
		this.sourceViewController = sourceViewController;
	}

	public UIViewController getDestinationViewController() {
		return this.destinationViewController;
	}

	public UIViewController destinationViewController() {
		return this.destinationViewController;
	}

	public void setDestinationViewController(
			UIViewController destinationViewController) {
		this.destinationViewController = destinationViewController;
	}

	/**
	 * Unlike the three-argument overload, this one neither reads nor changes this object's own
	 * fields.
	 */
	public Object initWithIdentifierSourceDestination(Class clazz,
			NSString identifier, UIViewController sourceViewController,
			UIViewController destinationViewController) {

		// Passes a new UIStoryboardSegue, its class, the given class, the selector name and the
		// three arguments to SubclassInvoker.invoke and returns its result as is.
		return SubclassInvoker.invoke(new UIStoryboardSegue(), UIStoryboardSegue.class, clazz,
				new NSString("initWithIdentifierSourceDestination"),
				identifier, sourceViewController, destinationViewController);
	}

	public NSString identifier() {
		return identifier;
	}

	public NSString getIdentifier() {
		return identifier;
	}

	// Builds the segue; perform() runs the handler.
	public static UIStoryboardSegue segueWithIdentifierSourceDestinationPerformHandler(
			NSString identifier, UIViewController sourceController,
			UIViewController destinationController, PerformHandler performHandler) {

		UIStoryboardSegue segue = new UIStoryboardSegue();
		segue.destinationViewController = destinationController;
		segue.sourceViewController = sourceController;
		segue.identifier = identifier;
		segue.performHandler = performHandler;
		return segue;
	}

	public void perform() {
		// Any exception from the handler, including a NullPointerException from a null handler,
		// is printed and swallowed.
		try {
			performHandler.performAction();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Leaves identifier, both controllers and the handler null, with segueKind at its "push"
	 * default.
	 */
	public Segue() {
	}

	public String getSegueKind() {
		return segueKind;
	}

	/**
	 * Takes any string, null included, with no check against a fixed set of kinds.
	 */
	public void setSegueKind(String segueKind) {
		this.segueKind = segueKind;
	}

	public void setIdentifier(NSString identifier) {
		this.identifier = identifier;
	}

	public PerformHandler getPerformHandler() {
		return performHandler;
	}

	public void setPerformHandler(PerformHandler performHandler) {
		this.performHandler = performHandler;
	}

}
