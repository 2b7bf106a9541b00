/*
 * Plays one local video file full screen with an ExoPlayer wrapper and offers back, save-a-copy,
 * open-with and share actions for it, plus a banner ad under the header. Android lifecycle
 * callbacks forward into the process-wide BA object, which raises named events such as
 * activity_create, activity_pause and activity_keypress that the static underscore methods handle.
 * Creation waits on the handler until the root BALayout has a width, then builds the activity BA,
 * runs process and activity globals, and raises create followed by resume. The static
 * _current_videofolder and _current_videofilename must be set before the activity starts, since
 * create, save, open-with and share all read them. Saving chains two resumable subs:
 * _savefileupdate waits for _saveas, which waits for a document-picker result delivered as an ion
 * event.
 */
package jalsator.doodstream.video.player.dood.url.downloader;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alanlau.toasty.Toasty;

/**
 * Activity that holds both the Android lifecycle glue and the event handlers; most handlers are
 * static and reach views through mostCurrent, so they act on whichever instance is current.
 */
public class act_offlinevideoplayer extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance that lifecycle events target; set in onCreate and onResume, cleared in onPause
	 * unless dontPause is set, and compared by posted callbacks so they drop work aimed at a stale
	 * instance.
	 */
	public static act_offlinevideoplayer mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width; reset to false on every
	 * onCreate, so each creation waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag; being static, it is true only for the
	 * first create in the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA that owns event dispatch and outlives activity recreation; built on the
	 * first onCreate only.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout, created in afterFirstLayout; onResume uses its null
	 * state to skip posting a resume message before creation has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to a paused, not-finishing instance so a later onCreate can finish it; cleared in
     * onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached subExists result; null means not looked up yet, so the lookup runs at most once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
/**
 * Event proxy for the pending startActivityForResult call; replaced on each _startintentforresult
 * call.
 */
public static anywheresoftware.b4j.object.JavaObject _activityresultevent = null;
/**
 * Static so they can be set before any instance exists; _process_globals resets both to empty.
 */
public static String _current_videofolder = "";
public static String _current_videofilename = "";
/**
 * One player shared by all instances; _activity_create releases and re-initializes it on every
 * create.
 */
public static SimpleExoPlayerWrapper _player = null;
public B4XViewWrapper.XUI _xui = null;
public xuiviewsutils _xuiviewsutils = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpauseplay = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmute = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_back = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_save = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_openwith = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_sharefile = null;
public th74admodule _adm = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _mybanner = null;
public dialog_material _dia_materlaldia = null;
public fileutils _fu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_header = null;
public anywheresoftware.b4j.object.JavaObject _activityobject = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public common_utils _common_utils = null;
public api_downloadservice _api_downloadservice = null;
public act_onlinevideoplayer _act_onlinevideoplayer = null;
public api_httputils2service _api_httputils2service = null;
public frm_detecturl _frm_detecturl = null;
public frm_geturldood _frm_geturldood = null;
public starter _starter = null;
public httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // First creation in the process: builds the process BA, loads its event subs for this
        // class, and records the screen density used for layout scaling.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null,
                    "jalsator.doodstream.video.player.dood.url.downloader",
                    "jalsator.doodstream.video.player.dood.url.downloader.act_offlinevideoplayer"))
                    .loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            // Later creations: an older instance that is not this one is finished, so only one
            // copy stays alive.
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (act_offlinevideoplayer).");
                    activity.finish();
                }
            }
        }
        // The process stays marked paused until afterFirstLayout or a ResumeMessage clears the
        // flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before setContentView, which follows; Android rejects
        // requestFeature once content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The weak link to the previous activity BA is dropped while the new instance is being
        // built.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout layout = new WaitForLayout();
        // The poller is handed to the starter helper; it is also posted with a 5 ms delay only
        // when that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, layout, false)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    /**
     * Second half of creation, run once the layout has a size. It returns early if another
     * instance became current, both on entry and again after activity_create, since mostCurrent
     * can change while that handler runs.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, act_offlinevideoplayer.processBA,
                "jalsator.doodstream.video.player.dood.url.downloader",
                "jalsator.doodstream.video.player.dood.url.downloader.act_offlinevideoplayer");
        act_offlinevideoplayer.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // View ids restart from zero for each new activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process and CREATE carries the BA objects, after
        // which the activity wrapper is rebound.
        if (BA.isShellModeRuntimeCheck(act_offlinevideoplayer.processBA)) {
            if (isFirst) {
                act_offlinevideoplayer.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true,
                    "jalsator.doodstream.video.player.dood.url.downloader.act_offlinevideoplayer", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are run before activity globals, and activity_create relies on both
        // being set.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (act_offlinevideoplayer) Create " + (isFirst ? "(first time)" : "") + " **");
        act_offlinevideoplayer.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        if (this != mostCurrent) {
            return;
        }
        act_offlinevideoplayer.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_offlinevideoplayer) Resume **");
        act_offlinevideoplayer.processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is invoked reflectively so onCreateOptionsMenu runs again and
        // picks up items queued during create.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled reflectively only when a handler for its click exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (item.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Clicks raise <eventName>_click, with the name lowercased using the BA culture.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button is reported as activity_actionbarhomeclick and consumed.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only when a handler exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Returns the class object; _getprocessbajavaobject turns its string form into a class name to
     * reach processBA reflectively.
     */
    public static Class<?> getObject() {
        return act_offlinevideoplayer.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // On API 18 and later, back is consumed at once and handled on a later message instead
            // of inside this callback.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.keyCode = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // A false result for a non-back key falls through to default handling; for back on
            // older APIs runDirectly finishes the activity and consumes the key.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            // A null result counts as handled, so the key is consumed unless the handler returns
            // an explicit false.
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent rather than the one that
        // started the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        // Open message boxes are dismissed before the pause event is raised.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (act_offlinevideoplayer) Pause, UserClosed = " + activityBA.activity.isFinishing()
                    + " **");
        } else {
            BA.LogInfo("** Activity (act_offlinevideoplayer) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // The boolean passed is isFinishing, which the handler receives as its user-closed
            // flag.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the process BA, which delivers it to the listener passed to its
        // startActivityForResult, such as the ion proxy from _startintentforresult.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the globals event, whose _globals handler gives mostCurrent fresh view and helper
     * wrappers.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one event per permission. Expects permissions and grantResults to have the same
        // length.
        for (int i = 0; i < permissions.length; i++) {
            // Each pair becomes one activity_permissionresult event with the permission name and a
            // granted flag, raised through the cross-thread path.
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true,
                    new Object[]{permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED});
        }
    }

    public static void initializeProcessGlobals() {
        // Process globals are run reflectively on the main class; any failure is rethrown
        // unchecked, which stops creation.
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Returns false, so with this handler present back finishes the activity through HandleKeyDelayed
 * and other keys get default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
    return false;
}
/**
 * Pauses playback on every pause, whether or not the user closed the activity; failures are stored
 * as the last exception rather than thrown.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
if (mostCurrent._simpleexoplayerview1.IsInitialized()) { 
_player.Pause();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Order matters: the activity object must wrap this context before the dialog helper is given its
 * getthis result, and the layout load fills the view wrappers before the player binds to
 * simpleexoplayerview1.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activityobject.InitializeContext(processBA);
mostCurrent._dia_materlaldia._initialize(processBA, (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._activityobject.RunMethod("getthis", (Object[]) Common.Null)), _getprocessbajavaobject());
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("frm_offlineviewer",mostCurrent.activityBA);
mostCurrent._fu._initialize(processBA);
// The ad flow returns at its first wait, so the playback setup below runs before ads are ready.
_setup_initmyads();
try {
mostCurrent._simpleexoplayerview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// _player is process-wide and is initialized again on every create, so the previous player is
// released first. The file source is built from the static folder and name, which must be set
// before this activity starts.
if (_player.IsInitialized()) { 
_player.Release();
 };
// Events from the player use the prefix player.
_player.Initialize(processBA,"player");
_player.Prepare(_player.CreateFileSource(_current_videofolder,_current_videofilename));
mostCurrent._simpleexoplayerview1.setPlayer(_player);
_player.Play();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
return "";
}
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Runs on each create through initializeGlobals, so every instance starts with new wrappers that
 * the layout load then binds.
 */
public static String  _globals() throws Exception{
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._lblpauseplay = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmute = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_back = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_save = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_openwith = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_sharefile = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._adm = new th74admodule();
mostCurrent._mybanner = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._dia_materlaldia = new dialog_material();
mostCurrent._fu = new fileutils();
mostCurrent._pnl_header = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._activityobject = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._simpleexoplayerview1 = new anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper();
return "";
}
public static String  _lbl_back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Open-with and share both call openOrShare on the current file; open-with passes true and share
 * passes false.
 */
public static String  _lbl_openwith_click() throws Exception{
_resetpauseicon();
mostCurrent._fu.openOrShare(_current_videofolder,anywheresoftware.b4a.keywords.Common.True,_current_videofilename);
return "";
}
/**
 * Each file action first runs _resetpauseicon, then works on the current folder and file name.
 */
public static String  _lbl_save_click() throws Exception{
_resetpauseicon();
_savefileupdate(_current_videofolder,_current_videofilename);
return "";
}
public static String  _lbl_sharefile_click() throws Exception{
_resetpauseicon();
mostCurrent._fu.openOrShare(_current_videofolder,anywheresoftware.b4a.keywords.Common.False,_current_videofilename);
return "";
}
/**
 * Swaps the label text between two characters: code 57396 becomes 57399, and any other text
 * becomes 57396. Only the label changes here.
 */
public static String  _lblpauseplay_click() throws Exception{
if (mostCurrent._lblpauseplay.getText().equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(57396)))) { 
mostCurrent._lblpauseplay.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(57399)));
 }else {
mostCurrent._lblpauseplay.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(57396)));
 };
return "";
}
/**
 * Resets the shared file path and creates the player wrapper that each create later initializes.
 */
public static String  _process_globals() throws Exception{
_activityresultevent = new anywheresoftware.b4j.object.JavaObject();
_current_videofolder = "";
_current_videofilename = "";
_player = new SimpleExoPlayerWrapper();
return "";
}
/**
 * Starts the save-as flow and returns its wrapper at once; the sub runs to its first wait and
 * completes later with true when the copy was written, or false when the picker result was not
 * RESULT_OK.
 */
public static Common.ResumableSubWrapper  _saveas(anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source,String _mimetype,String _title) throws Exception{
ResumableSub_SaveAs rsub = new ResumableSub_SaveAs(null,_source,_mimetype,_title);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine for _saveas: state names the next step, each return leaves a wait pending, and
 * resume re-enters the loop at the saved state.
 */
public static class ResumableSub_SaveAs extends BA.ResumableSub {
public ResumableSub_SaveAs(act_offlinevideoplayer parent,anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source,String _mimetype,String _title) {
this.parent = parent;
this._source = _source;
this._mimetype = _mimetype;
this._title = _title;
}
act_offlinevideoplayer parent;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source;
String _mimetype;
String _title;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
String _methodname = "";
Object[] _args = null;
anywheresoftware.b4a.objects.IntentWrapper _result = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _ctxt = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
// Builds a CREATE_DOCUMENT picker for openable documents, suggesting _title as the file name and
// filtering by _mimetype.
this.state = 1;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.CREATE_DOCUMENT","");
_intent.AddCategory("android.intent.category.OPENABLE");
anywheresoftware.b4a.keywords.Common.LogImpl("21310724","Can phai test voi api moi",0);
_intent.PutExtra("android.content.extra.SHOW_ADVANCED",(Object)(anywheresoftware.b4a.keywords.Common.True));
_intent.PutExtra("android.content.extra.FANCY",(Object)(anywheresoftware.b4a.keywords.Common.True));
_intent.PutExtra("android.content.extra.SHOW_FILESIZE",(Object)(anywheresoftware.b4a.keywords.Common.True));
_intent.PutExtra("android.intent.extra.TITLE",(Object)(_title));
_intent.SetType(_mimetype);
mostCurrent._main._ignorenextresume = anywheresoftware.b4a.keywords.Common.False;
_startintentforresult(_intent);
// Resumes on ion_event; result[0] is the callback method name and result[1] its arguments, with
// the result code at index 0 and the returned Intent at index 1.
anywheresoftware.b4a.keywords.Common.WaitFor("ion_event", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_methodname = (String) result[0];
_args = (Object[]) result[1];
break;

case 1:
// -1 is RESULT_OK: the user picked a target document
this.state = 4;
if (-1.0 == BA.ObjectToNumber(_args[(int) (0)])) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// The returned Intent's data URI is opened through the ContentResolver, and the whole source
// stream is copied into it.
_result = new anywheresoftware.b4a.objects.IntentWrapper();
_result = (anywheresoftware.b4a.objects.IntentWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_args[(int) (1)]));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _result.getObject());
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt = _ctxt.InitializeContext(processBA);
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = (anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper(), (OutputStream)(_ctxt.RunMethodJO("getContentResolver",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("openOutputStream",new Object[]{_jo.RunMethod("getData",(Object[])(anywheresoftware.b4a.keywords.Common.Null))})));
File.Copy2(_source.getObject(),_out.getObject());
_out.Close();
// Success returns true here without passing through state 4.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, true);
return;

// Reached only when the result code is not RESULT_OK: the source stream is closed and false is
// returned.
case 4:
this.state = -1;
_source.Close();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, false);
return;
            }
        }
    }
}
/**
 * Prompts the user, runs _saveas on the current file as application/octet-stream, then shows a
 * success toast or a cancel warning. It returns at once; the rest runs after the picker result
 * arrives.
 */
public static void  _savefileupdate(String _current_folder_input,String _filename) throws Exception{
ResumableSub_SaveFileUpdate rsub = new ResumableSub_SaveFileUpdate(null,_current_folder_input,_filename);
rsub.resume(processBA, null);
}
/**
 * States 3 to 9 form a try region with catchState 11; an exception there moves to 11 and then 12,
 * ending the flow with no result toast and the error stored as the last exception.
 */
public static class ResumableSub_SaveFileUpdate extends BA.ResumableSub {
public ResumableSub_SaveFileUpdate(act_offlinevideoplayer parent,String _current_folder_input,String _filename) {
this.parent = parent;
this._current_folder_input = _current_folder_input;
this._filename = _filename;
}
act_offlinevideoplayer parent;
String _current_folder_input;
String _filename;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 12;
this.catchState = 11;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 11;
parent.mostCurrent._activityobject.RunMethod("showToastinfo", new Object[]{starter._translator._translate("Please select where to save file!")});
anywheresoftware.b4a.keywords.Common.LogImpl("21376259","tien hanh them vao trong thu muc cua ung dung nhe"+_filename,0);
// The input is opened before the picker shows, so a missing or unreadable file throws here and
// lands in state 11.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _saveas(File.OpenInput(_current_folder_input,_filename),"application/octet-stream",_filename));
this.state = 13;
return;
case 13:
this.state = 4;
// The boolean that _saveas returned through its complete event.
_success = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("21376261","File saved successfully? "+BA.ObjectToString(_success),0);
break;

case 4:
this.state = 9;
if (_success) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
parent.mostCurrent._activityobject.RunMethod("showToastsuccess", new Object[]{starter._translator._translate("Successfull save!!")});
anywheresoftware.b4a.keywords.Common.LogImpl("21376264","Show xin rating o day",0);
break;

case 8:
this.state = 9;
parent.mostCurrent._activityobject.RunMethod("showToastwarning", new Object[]{starter._translator._translate("Canceled saving!!")});
break;

case 9:
this.state = 12;
break;

case 11:
this.state = 12;
this.catchState = 0;
break;

case 12:
this.state = -1;
this.catchState = 0;
break;
            }
        } 
        catch (Exception e) {
            // Outside the try region catchState is 0 and the error propagates; otherwise the loop
            // continues at catchState.
            if (catchState == 0)
                throw e;
            state = catchState;
			processBA.setLastException(e);
        }
    }
}
}
public static void  _setup_initmyads() throws Exception{
ResumableSub_Setup_InitMyAds rsub = new ResumableSub_Setup_InitMyAds(null);
rsub.resume(processBA, null);
}
/**
 * Initializes the ad module, waits for mobileads_ready from MobileAds initialization, then
 * creates, places and loads the banner.
 */
public static class ResumableSub_Setup_InitMyAds extends BA.ResumableSub {
public ResumableSub_Setup_InitMyAds(act_offlinevideoplayer parent) {
this.parent = parent;
}
act_offlinevideoplayer parent;
anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper _m = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent.mostCurrent._adm._initialize(processBA);
_m = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper();
anywheresoftware.b4a.keywords.Common.WaitFor("mobileads_ready", processBA, this, (Object)(_m.Initialize(processBA)));
this.state = 1;
return;
case 1:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("2458756","After MobileAds_Ready",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
// The banner uses the unit id held by the main module and raises events with the prefix
// MyBannerAds.
parent.mostCurrent._mybanner.Initialize2(mostCurrent.activityBA,"MyBannerAds",parent.mostCurrent._main._banner_unit_id,AdViewWrapper.SIZE_BANNER);
// 320x50 banner centred horizontally, just below the header
parent.mostCurrent._activity.AddView((View)(parent.mostCurrent._mybanner.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)))/2.0),(int) ((parent.mostCurrent._pnl_header.getTop())+parent.mostCurrent._pnl_header.getHeight()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
parent.mostCurrent._mybanner.LoadAd();
break;

            }
        }
    }
}
/**
 * Empty event targets; the resumable subs waiting on ion_event and mobileads_ready receive these
 * events' arguments instead.
 */
public static void  _ion_event(String _methodname,Object[] _args) throws Exception{
}
public static void  _mobileads_ready() throws Exception{
}
/**
 * Creates an IOnActivityResult proxy whose callbacks arrive as ion_event, keeps it in
 * _activityresultevent, and starts the intent through processBA's startActivityForResult so the
 * result returns to that proxy.
 */
public static String  _startintentforresult(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = _getprocessbajavaobject();
_activityresultevent = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null));
_jo.RunMethod("startActivityForResult",new Object[]{(Object)(_activityresultevent.getObject()),(Object)(_intent.getObject())});
return "";
}
/**
 * Reaches this class's static processBA field by name through reflection and returns it wrapped.
 */
public static anywheresoftware.b4j.object.JavaObject  _getprocessbajavaobject() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// the class string reads "class <name>"; drop the "class " prefix
_jo.InitializeStatic(BA.ObjectToString(act_offlinevideoplayer.getObject()).substring(6));
return _jo.GetFieldJO("processBA");
}
/**
 * Changes the label only when it shows code 57396, switching it to 57399; any other text is left
 * as it is.
 */
public static String  _resetpauseicon() throws Exception{
if (mostCurrent._lblpauseplay.getText().equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(57396)))) { 
mostCurrent._lblpauseplay.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(57399)));
 };
return "";
}

    /**
     * Toast helpers looked up by name through _activityobject.RunMethod; the save flow uses the
     * info, success and warning variants.
     */
    public void showToastsuccess(String s) {
        Toasty.success(this, s).show();
    }

    public void showToasterror(String s) {
        Toasty.error(this, s).show();
    }

    public void showToastnormal(String s) {
        Toasty.normal(this, s).show();
    }

    public void showToastwarning(String s) {
        Toasty.warning(this, s).show();
    }

    public void showToastinfo(String s) {
        Toasty.info(this, s).show();
    }

    /**
     * Returns the activity itself; _activity_create calls it by name to hand this activity to the
     * dialog helper.
     */
    public Activity getthis() {
        return this;
    }

    /**
     * Polls every 5 ms until the root layout has a width, then fixes its size in the layout params
     * and runs afterFirstLayout once. It stops if creation already finished or no instance is
     * current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (act_offlinevideoplayer.afterFirstLayout) {
                return;
            }
            if (act_offlinevideoplayer.mostCurrent == null) {
                return;
            }
            if (act_offlinevideoplayer.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            act_offlinevideoplayer.mostCurrent.layout.getLayoutParams().height = act_offlinevideoplayer.mostCurrent.layout.getHeight();
            act_offlinevideoplayer.mostCurrent.layout.getLayoutParams().width = act_offlinevideoplayer.mostCurrent.layout.getWidth();
            act_offlinevideoplayer.afterFirstLayout = true;
            act_offlinevideoplayer.mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Raises <name>_click with the item title as the sender when a menu item is tapped, and
     * consumes the click.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            act_offlinevideoplayer.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Runs activity_keypress for one key, either posted to the handler for back or called directly
     * from onKeyDown.
     */
    private class HandleKeyDelayed implements Runnable {
        int keyCode;

        @Override
        public void run() {
            runDirectly(keyCode);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) act_offlinevideoplayer.processBA.raiseEvent2(act_offlinevideoplayer.this._activity,
                    false, "activity_keypress", false, keyCode);
            // Only an explicit false counts as unhandled; a null result consumes the key.
            // Unhandled back finishes the activity, other unhandled keys return false.
            if (handled != null && !handled) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    act_offlinevideoplayer.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Deferred resume: clears the paused flag and raises activity_resume only if the activity that
     * posted it is still current, checking once more before the event since mostCurrent can
     * change.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            act_offlinevideoplayer mostCurrent = act_offlinevideoplayer.mostCurrent;
            if (mostCurrent != null && mostCurrent == activity.get()) {
                act_offlinevideoplayer.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (act_offlinevideoplayer) Resume **");
                if (mostCurrent != act_offlinevideoplayer.mostCurrent) {
                    return;
                }
                act_offlinevideoplayer.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
            }
        }
    }
}
