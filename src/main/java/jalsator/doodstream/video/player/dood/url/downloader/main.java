/*
 * Drives the B4A lifecycle of the launcher. onCreate builds the process BA once and hands
 * WaitForLayout to the starter helper, posting it when the helper returns true; WaitForLayout
 * waits for a measured BALayout and calls afterFirstLayout. That builds the activity BA, runs the
 * process globals and raises activity_create, which is handled as a resumable sub around a
 * two-second Sleep. The statics mostCurrent, processBA and afterFirstLayout carry the state
 * between these steps, and a gallery item passes its file to act_offlinevideoplayer through that
 * activity's static fields.
 */
package jalsator.doodstream.video.player.dood.url.downloader;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

/**
 * Launcher activity: the splash frm_firstload, then frm_mainuiapp, whose bottom bar shows the page of the
 * selected tab in pnl_content: Home (frm_onehere) or the Gallery (frm_twotoo) of the videos in
 * File.DirInternal. The lifecycle is that of act_offlinevideoplayer, with only what main needs.
 */
public class main extends Activity {
	/**
	 * The instance in front: set by onCreate and onResume, cleared by onPause; afterFirstLayout
	 * and WaitForLayout ignore any other instance.
	 */
	public static main mostCurrent;
	/**
	 * False again at each onCreate; WaitForLayout sets it before handing over, so a late repeat of
	 * the runnable returns at once.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _banner_unit_id = "";
public static boolean _ignorenextresume = false;
public static B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_content = null;
public navigation_bar _nav = null;
public coffe_view _coffe_view1 = null;
public beauty_processpercentview _beauty_processpercentview1 = null;
public b4a.example3.customlistview _clv = null;
public B4XViewWrapper _imgemty = null;
public B4XViewWrapper _btn_gotoconvert = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_itemname = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // Built once per process; the tests set it to null first so each run gets a BA for its own
        // application.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null,
                    "jalsator.doodstream.video.player.dood.url.downloader",
                    "jalsator.doodstream.video.player.dood.url.downloader.main"))
                    .loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        // Stays paused, with no activity BA for events to reach, until afterFirstLayout has raised
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout layout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, layout, false)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, main.processBA,
                "jalsator.doodstream.video.player.dood.url.downloader",
                "jalsator.doodstream.video.player.dood.url.downloader.main");
        main.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // The globals must exist before activity_create, since _showgallery uses _xui; after the
        // starter has run them this call does nothing.
        initializeProcessGlobals();
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        main.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If mostCurrent changed while the event ran, for example through onPause, this instance
        // stays paused.
        if (this != mostCurrent) {
            return;
        }
        main.processBA.setActivityPaused(false);
    }

    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null || this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        if (activityBA != null) {
            processBA.setActivityPaused(false);
        }
    }

    /** Runs the process globals of every module once per process. */
    public static void initializeProcessGlobals() {
        if (!main.processGlobalsRun) {
            // Set before the calls, so a module whose globals throw is not tried again; the
            // checked exception is rethrown unchecked.
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                starter._process_globals();
                act_offlinevideoplayer._process_globals();
                common_utils._process_globals();
                xuiviewsutils._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

/**
 * Runs the sub as a resumable state machine so that its Sleep can return to the looper; parent is
 * passed as null and only static members are reached through it.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
main parent;
boolean _firsttime;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State 0 loads the splash, calls Sleep for 2000 ms and then sets state 1, which is early
    // enough because Sleep only schedules the later resume; state 1 swaps in the main UI, and
    // state -1 ends the loop.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// The splash stays while its loading view runs.
parent.mostCurrent._activity.LoadLayout("frm_firstload",mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 1;
return;
case 1:
this.state = -1;
parent.mostCurrent._activity.RemoveAllViews();
// The bar selects its first tab itself, which shows Home through _nav_ontabselected.
parent.mostCurrent._activity.LoadLayout("frm_mainuiapp",mostCurrent.activityBA);
break;
            }
        }
    }
}
public static String  _btn_gotoconvert_click() throws Exception{
mostCurrent._nav._setcurrenttab((int) (0));
return "";
}
/**
 * _value is the file name that _showgallery stored with the item, such as "b.mp4".
 */
public static String  _clv_itemclick(int _index,Object _value) throws Exception{
// The filler panel that _addfillerpanel adds holds no file.
if ((BA.ObjectToString(_value)).equals("")) { 
if (true) return "";};
// The player takes its file from these two static fields, so they must be set before
// StartActivity.
act_offlinevideoplayer._current_videofolder = File.getDirInternal();
act_offlinevideoplayer._current_videofilename = BA.ObjectToString(_value);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(act_offlinevideoplayer.getObject()));
return "";
}
/**
 * Each switch clears pnl_content and reloads the page from its layout, so the gallery is rebuilt
 * from the folder every time it is shown; any index other than 0 shows the gallery.
 */
public static String  _nav_ontabselected(int _index) throws Exception{
mostCurrent._pnl_content.RemoveAllViews();
if (_index==0) { 
mostCurrent._pnl_content.LoadLayout("frm_onehere",mostCurrent.activityBA);
 }else {
mostCurrent._pnl_content.LoadLayout("frm_twotoo",mostCurrent.activityBA);
_showgallery();
 };
return "";
}
public static String  _process_globals() throws Exception{
_banner_unit_id = "stand-in-banner";
_ignorenextresume = false;
_xui = new B4XViewWrapper.XUI();
return "";
}
/**
 * One frm_itemofdirectory panel for each .mp4 file of File.DirInternal, then the filler panel; the empty
 * state when there is none.
 */
public static String  _showgallery() throws Exception{
B4XViewWrapper _p = null;
// Items follow the order ListFiles returns; with b.mp4, a.mp4 and notes.txt present, the gallery
// test expects a at index 0 and b at index 1.
for (String _f : File.ListFiles(File.getDirInternal())) {
if (_f.toLowerCase().endsWith(".mp4")) { 
_p = _xui.CreatePanel(processBA,"");
// Sized before LoadLayout so the item layout lays out in a row as wide as the list and 60 dip
// high.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),mostCurrent._clv._asview().getWidth(),Common.DipToCurrent((int) (60)));
_p.LoadLayout("frm_itemofdirectory",mostCurrent.activityBA);
// _lbl_itemname now refers to the label of this panel's layout, so it is set right after
// LoadLayout; "my.clip.mp4" shows as "my.clip".
mostCurrent._lbl_itemname.setText(BA.ObjectToCharSequence(common_utils.getFileNameWithoutExtension(mostCurrent.activityBA,_f)));
mostCurrent._clv._add(_p,(Object)(_f));
 };
}
// Counted before the filler is added, so with no videos the size is 0 and both the image and the
// button show.
mostCurrent._imgemty.setVisible(mostCurrent._clv._getsize()==0);
mostCurrent._btn_gotoconvert.setVisible(mostCurrent._clv._getsize()==0);
// Added last: with two videos the list holds 3 items, while ten 60 dip rows leave no gap and the
// size stays 10.
xuiviewsutils._addfillerpanel(mostCurrent.activityBA,mostCurrent._clv,Common.Colors.White);
return "";
}

    /**
     * Polls every 5 ms; once the layout has a width, its params are fixed at the measured pixel
     * size before the single handover.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (main.afterFirstLayout) {
                return;
            }
            if (main.mostCurrent == null) {
                return;
            }
            if (main.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
            main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
            main.afterFirstLayout = true;
            main.mostCurrent.afterFirstLayout();
        }
    }
}
