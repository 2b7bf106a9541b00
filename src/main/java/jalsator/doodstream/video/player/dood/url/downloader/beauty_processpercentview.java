/*
 * Hosts a progress view from an inflated XML layout as a custom view for the B4A designer.
 * _initialize creates the runtime object and resets the globals, then stores the caller's module
 * and event name. _designercreateview takes the base panel, inflates the "materialprocess" layout
 * into it, finds the view with id "progressView_horizontal" and sets it up from the designer
 * property map. Later _setprogress calls reach that same stored view through reflection, and
 * _getpanel hands out the base panel.
 */
package jalsator.doodstream.video.player.dood.url.downloader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class beauty_processpercentview 
    extends B4AClass.ImplB4AClass 
    implements BA.SubDelegator
{

    /**
     * Map from sub name to method, shared by every instance; the first initialization that finds
     * it null fills it by reflection on this class, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs; 
    /**
     * Creates the runtime object only while ba is still null, so a repeated call keeps the first
     * one, then runs _class_globals, which sets each global it lists back to its default.
     */
    private void innerInitialize(BA _ba) throws Exception 
    { 
        if (ba == null) 
        { 
            ba = new BA(_ba, this, htSubs, "jalsator.doodstream.video.player.dood.url.downloader.beauty_processpercentview"); 
            if (htSubs == null) 
            { 
                ba.loadHtSubs(this.getClass()); 
                htSubs = ba.htSubs; 
            } 
             
        } 
        if (BA.isShellModeRuntimeCheck(ba))  
			   this.getClass().getMethod("_class_globals", jalsator.doodstream.video.player.dood.url.downloader.beauty_processpercentview.class).invoke(this, new Object[] {null});
        else 
            ba.raiseEvent2(null, true, "class_globals", false);
    } 

public anywheresoftware.b4a.keywords.Common __c = null;
public String _eventname = "";
public Object _module = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public int _defaultcolor = 0;
public anywheresoftware.b4j.object.JavaObject _material_processview = null;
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
public xuiviewsutils _xuiviewsutils = null;
public String  _class_globals() throws Exception{
_eventname = "";
_module = new Object();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_defaultcolor = (int) (0xfff0f8ff);
_material_processview = new anywheresoftware.b4j.object.JavaObject();
return "";
}
/**
 * Adopts the designer's base panel and makes it transparent before inflating the layout into it.
 * The five setters take StartProgress, EndProgress and CurrentProgress as floats and StartColor
 * and EndColor as ints, each read from the property map and converted through ObjectToNumber.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _xl = null;
_panel = _base;
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_xl = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_xl.LoadXmlLayout(beauty_processpercentview.this.ba,_panel.getObject(),"materialprocess");
// Every later RunMethod call in this class goes to the view stored here.
_material_processview = _findviewbyname(_xl,_panel,"progressView_horizontal");
_material_processview.RunMethod("setStartProgress",new Object[]{(Object)((float) BA.ObjectToNumber(_props.Get((Object)("StartProgress"))))});
_material_processview.RunMethod("setEndProgress",new Object[]{(Object)((float) BA.ObjectToNumber(_props.Get((Object)("EndProgress"))))});
_material_processview.RunMethod("setProgress",new Object[]{(Object)((float) BA.ObjectToNumber(_props.Get((Object)("CurrentProgress"))))});
_material_processview.RunMethod("setStartColor",new Object[]{(Object)((int) BA.ObjectToNumber(_props.Get((Object)("StartColor"))))});
_material_processview.RunMethod("setEndColor",new Object[]{(Object)((int) BA.ObjectToNumber(_props.Get((Object)("EndColor"))))});
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
// Looks up a view of the loaded XML layout by its resource name.
public anywheresoftware.b4j.object.JavaObject  _findviewbyname(anywheresoftware.b4a.object.XmlLayoutBuilder _xl,anywheresoftware.b4a.objects.PanelWrapper _wrapper,String _name) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
int _id = 0;
_jo = new anywheresoftware.b4j.object.JavaObject();
// Wraps the panel's native view so findViewById can be called through reflection; the id comes
// from the layout builder as a resource of type id with the given name.
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_wrapper.getObject()));
_id = _xl.GetResourceId("id",_name);
return (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_jo.RunMethod("findViewById",new Object[]{(Object)(_id)})));
}
/**
 * innerInitialize must run before the two assignments below, because _class_globals resets
 * _eventname to an empty string and _module to a new Object; in the other order the caller's
 * values would be lost.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _module,String _eventname) throws Exception{
innerInitialize(_ba);
this._eventname = _eventname;
this._module = _module;
return "";
}
/**
 * Passes the value straight to the stored view's setProgress with no range check; before
 * _designercreateview has run, the field still holds the empty JavaObject made in _class_globals.
 */
public String  _setprogress(float _value) throws Exception{
_material_processview.RunMethod("setProgress",new Object[]{(Object)(_value)});
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then answers SubNotFound for every sub name, so this method dispatches no
// sub itself.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
