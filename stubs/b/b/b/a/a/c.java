package b.b.b.a.a;

/**
 * Stand-in for the ad SDK's ad listener, which the SDK is not to be had for. Only the callbacks that
 * the app overrides: a() when the ad is closed, b(int) when a load fails, f() when it is loaded.
 */
public abstract class c {

	public void a() {
	}

	public void b(int errorCode) {
	}

	public void f() {
	}
}
