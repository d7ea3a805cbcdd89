/*
 * Holds two static switches that ListViewImage reads, both false unless set elsewhere: isRepl
 * chooses a companion file over the app's assets, and appInventor picks which path prefix is used.
 */
package yt.DeepHost.Custom_Design_ListView;

/**
 * Where the pieces run. In a built app isRepl is false and fonts and images come from the app's
 * assets; in a live companion they are read from the companion's own asset folder.
 */
class isReple {

	static boolean isRepl = false;
	static boolean appInventor = false;

	static final String parth_appInventor = "/sdcard/AppInventor/assets/";
	static final String parth_makeroid = "/sdcard/Makeroid/assets/";
}
