/*
 * Hosts a loading view from an inflated XML layout as a custom view for the B4A designer.
 * _initialize builds the runtime object and resets the globals before it stores the caller's
 * module and event name. _designercreateview then inflates the "coffeview" layout into the base
 * panel, finds the view with id "loadingCoffeeView" and starts it at once. _getpanel returns the
 * panel, while _loadingview keeps the started view.
 */
package jalsator.doodstream.video.player.dood.url.downloader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class coffe_view 
    extends B4AClass.ImplB4AClass 
    implements BA.SubDelegator
{

    /**
     * Shared by all instances and filled once by reflection on this class, on the first
     * initialization that finds it null.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs; 
    private void innerInitialize(BA _ba) throws Exception 
    { 
        // A second call with ba already set skips creation but still reruns _class_globals, which
        // resets the fields it lists.
        if (ba == null) 
        { 
            ba = new BA(_ba, this, htSubs, "jalsator.doodstream.video.player.dood.url.downloader.coffe_view"); 
            if (htSubs == null) 
            { 
                ba.loadHtSubs(this.getClass()); 
                htSubs = ba.htSubs; 
            } 
             
        } 
        if (BA.isShellModeRuntimeCheck(ba))  
			   this.getClass().getMethod("_class_globals", jalsator.doodstream.video.player.dood.url.downloader.coffe_view.class).invoke(this, new Object[] {null});
        else 
            ba.raiseEvent2(null, true, "class_globals", false);
    } 

public anywheresoftware.b4a.keywords.Common __c = null;
public String _eventname = "";
public Object _module = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public int _defaultcolor = 0;
public anywheresoftware.b4j.object.JavaObject _loadingview = null;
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
_loadingview = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _xl = null;
_panel = _base;
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_xl = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_xl.LoadXmlLayout(coffe_view.this.ba,_panel.getObject(),"coffeview");
_loadingview = _findviewbyname(_xl,_panel,"loadingCoffeeView");
// start is called right after the lookup, with Common.Null as its argument array, so the view is
// started as part of designer creation.
_loadingview.RunMethod("start",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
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
// Resolves the resource id of type id for the given name, then calls findViewById on the panel's
// native view; the result is wrapped as a JavaObject for reflective calls.
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_wrapper.getObject()));
_id = _xl.GetResourceId("id",_name);
return (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_jo.RunMethod("findViewById",new Object[]{(Object)(_id)})));
}
/**
 * Keep innerInitialize first: its _class_globals pass sets _eventname back to an empty string and
 * _module to a new Object, which would overwrite any value assigned earlier.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _module,String _eventname) throws Exception{
innerInitialize(_ba);
this._eventname = _eventname;
this._module = _module;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender and reports SubNotFound for any sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
