/*
 * Turns a bottom navigation bar into a B4A custom view. _designercreateview loads an XML layout
 * into the base panel and finds the BottomBarLayout in it. It then calls make_bottom_nav through
 * reflection to build the tabs and attach a listener. The listener raises ontabselected2,
 * ontabunselected2 and ontabreselected2 on the passed BA, and each of those subs logs the index
 * and forwards it to main under the event-name prefix that _initialize stored. _initialize has to
 * run before _designercreateview so that ba and _eventname are set, and _nav can only be used once
 * the layout is loaded.
 */
package jalsator.doodstream.video.player.dood.url.downloader;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.moos.navigation.BottomBarLayout;
import com.moos.navigation.BottomTabView;

public class navigation_bar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it; the first instance fills it from this class's methods
     * with loadHtSubs, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once per instance, and later calls keep the existing one.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "jalsator.doodstream.video.player.dood.url.downloader.navigation_bar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked directly by reflection, otherwise it is raised
        // as an event; either way every field it sets is reset.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", jalsator.doodstream.video.player.dood.url.downloader.navigation_bar.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _eventname = "";
public Object _callback = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public int _backgroundcolor = 0;
public anywheresoftware.b4j.object.JavaObject _nav = null;
public anywheresoftware.b4j.object.JavaObject _wrapper = null;
public b4a.example.dateutils _dateutils = null;
public jalsator.doodstream.video.player.dood.url.downloader.main _main = null;
public jalsator.doodstream.video.player.dood.url.downloader.act_offlinevideoplayer _act_offlinevideoplayer = null;
public jalsator.doodstream.video.player.dood.url.downloader.common_utils _common_utils = null;
public jalsator.doodstream.video.player.dood.url.downloader.api_downloadservice _api_downloadservice = null;
public jalsator.doodstream.video.player.dood.url.downloader.act_onlinevideoplayer _act_onlinevideoplayer = null;
public jalsator.doodstream.video.player.dood.url.downloader.api_httputils2service _api_httputils2service = null;
public jalsator.doodstream.video.player.dood.url.downloader.frm_detecturl _frm_detecturl = null;
public jalsator.doodstream.video.player.dood.url.downloader.frm_geturldood _frm_geturldood = null;
public jalsator.doodstream.video.player.dood.url.downloader.starter _starter = null;
public jalsator.doodstream.video.player.dood.url.downloader.httputils2service _httputils2service = null;
public jalsator.doodstream.video.player.dood.url.downloader.xuiviewsutils _xuiviewsutils = null;

private com.moos.navigation.BottomTabView tab_home;
private com.moos.navigation.BottomTabView tab_look;
private com.moos.navigation.BottomTabView tab_mine;
/**
 * Runs inside innerInitialize, so any value assigned to these fields before that call is
 * overwritten.
 */
public String _class_globals() throws Exception{
_eventname = "";
_callback = new Object();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_backgroundcolor = 0xfff0f8ff;
_nav = new anywheresoftware.b4j.object.JavaObject();
_wrapper = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _vx = null;
_panel = _base;
// A transparent base means only the loaded layout's own background shows.
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_vx = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_vx.LoadXmlLayout(ba,_panel.getObject(),"materialbottomnav");
// Must come after LoadXmlLayout, because findViewById only searches views already attached to the
// panel.
_nav = _findlayoutview(_vx,_panel,"materialbottomnav");
// Wrap this class instance so make_bottom_nav can be invoked through reflection
_wrapper = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this);
// RunMethod resolves make_bottom_nav by reflection, so that method must stay public and keep its
// parameter types (BA, BottomBarLayout, Typeface).
_wrapper.RunMethod("make_bottom_nav",new Object[]{_gethostba(),_nav.getObject(),(Object)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("lato_regular.ttf"))});
// Both calls run after the tabs are added, so setCurrentTab(0) selects the first added tab.
_nav.RunMethod("animationEnable",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_nav.RunMethod("setCurrentTab",new Object[]{(Object)(0)});
return "";
}
/**
 * Wraps this instance and calls its getBA method by reflection, returning the raw BA object that
 * make_bottom_nav receives.
 */
public Object  _gethostba() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this);
return _jo.RunMethod("getBA",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
public int  _getcurrenttab() throws Exception{
// The reflected result is an Object; it is converted to a number and then cast to int.
return (int)(BA.ObjectToNumber(_nav.RunMethod("getCurrentTab",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
}
public anywheresoftware.b4j.object.JavaObject  _findlayoutview(anywheresoftware.b4a.object.XmlLayoutBuilder _vx,anywheresoftware.b4a.objects.PanelWrapper _panel,String _viewname) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
int _id = 0;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _panel.getObject());
_id = _vx.GetResourceId("id",_viewname);
// Wraps the found view. If no view has that id, findViewById returns null and the wrapper holds
// null.
return (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.RunMethod("findViewById",new Object[]{(Object)(_id)}));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _defaultcallback,String _defaulteventname) throws Exception{
// Must come first, because class_globals inside it resets _eventname and _callback, which would
// wipe the assignments below if the order were reversed.
innerInitialize(_ba);
_eventname = _defaulteventname;
_callback = _defaultcallback;
return "";
}
/**
 * Raised from the listener's onTabReselected.
 */
public String  _ontabreselected2(int _index) throws Exception{
// Example: if _eventname is "nav" and the index is 1, main's sub nav_ontabreselected is called
// with 1 once pending messages have been processed.
anywheresoftware.b4a.keywords.Common.LogImpl("236700161","onTabReselected"+BA.NumberToString(_index),0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(main.getObject()),_eventname+"_ontabreselected",(Object)(_index));
return "";
}
public String  _ontabselected2(int _index) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("236765697","onTabSelected"+BA.NumberToString(_index),0);
// Same forwarding as the reselect case; the target is always main, and only the sub-name suffix
// differs.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(main.getObject()),_eventname+"_onTabSelected",(Object)(_index));
return "";
}
public String  _ontabunselected2(int _index) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("236634625","onTabUnselected"+BA.NumberToString(_index),0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(main.getObject()),_eventname+"_onTabUnselected",(Object)(_index));
return "";
}
public String  _setcurrenttab(int _index) throws Exception{
// The index goes to the bar without any range check.
_nav.RunMethod("setCurrentTab",new Object[]{(Object)(_index)});
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender for the Sender keyword, then returns SubNotFound so BA falls back to calling
// the sub by reflection through htSubs.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

// Builds the tabs and forwards tab events to this class through the host BA
public void make_bottom_nav(anywheresoftware.b4a.BA ba, BottomBarLayout bottomBarLayout, Typeface tf){


            // Each tab is built with the context of the BA that _designercreateview passed in.
            tab_home = new BottomTabView(ba.context);
            tab_home.setTabIcon(R.drawable.home);
            tab_home.setTabTitle("Home");
            tab_home.setSelectedColor(0xffd28006);
            tab_home.setUnselectedColor(0xffffffff);
            tab_home.getTabTextView().setTypeface(tf);




            tab_look = new BottomTabView(ba.context);
            tab_look.setTabIcon(R.drawable.folderok);
            tab_look.setTabTitle("Gallery");
            tab_look.setSelectedColor(0xffd28006);
            tab_look.setUnselectedColor(0xffffffff);
            tab_look.getTabTextView().setTypeface(tf);




            tab_mine = new BottomTabView(ba.context);
            tab_mine.setTabIcon(R.drawable.setting);
            tab_mine.setTabTitle("Settings");
            tab_mine.setSelectedColor(0xffd28006);
            tab_mine.setUnselectedColor(0xffffffff);
            tab_mine.getTabTextView().setTypeface(tf);



        // addTab returns the layout, so the calls can chain; create then attaches the listener
        // that reports tab changes.
        bottomBarLayout.addTab(tab_home).addTab(tab_look).create(new BottomBarLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(BottomTabView tab) {
                // The event is posted to the BA with a null sender, and its single argument is the
                // tab position, which ontabselected2 receives as its int index.
                ba.raiseEventFromDifferentThread(null, null,0,"ontabselected2",false,new Object[]{tab.getTabPosition()});
            }
            @Override
            public void onTabUnselected(BottomTabView tab) {
                ba.raiseEventFromDifferentThread(null, null,0,"ontabunselected2",false,new Object[]{tab.getTabPosition()});
            }
            @Override
            public void onTabReselected(BottomTabView tab) {
                ba.raiseEventFromDifferentThread(null, null,0,"ontabreselected2",false,new Object[]{tab.getTabPosition()});
            }
        });






    }
}
