/*
 * Static helpers for building and adjusting cross-platform views: a filler panel that pads a
 * customlistview, a default image view, a label, and setters for alpha, haptic feedback, bitmap
 * and text. _process_globals creates the shared _xui and clears _initialized. _addfillerpanel and
 * _createimageview need that _xui, so _process_globals must run before them. Only
 * _performhapticfeedback calls _initialize. Every String-returning method returns an empty string.
 */
package jalsator.doodstream.video.player.dood.url.downloader;

import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

public class xuiviewsutils {
private static xuiviewsutils mostCurrent = new xuiviewsutils();
public static boolean _initialized = false;
public static B4XViewWrapper.XUI _xui = null;
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public act_offlinevideoplayer _act_offlinevideoplayer = null;
public common_utils _common_utils = null;
public api_downloadservice _api_downloadservice = null;
public act_onlinevideoplayer _act_onlinevideoplayer = null;
public api_httputils2service _api_httputils2service = null;
public frm_detecturl _frm_detecturl = null;
public frm_geturldood _frm_geturldood = null;
public starter _starter = null;
public httputils2service _httputils2service = null;
/**
 * Always throws a RuntimeException instead of returning an instance.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Pads a list whose content is shorter than its view with a coloured panel below the last item. It
 * returns at once on an empty list, and does nothing when the items already fill the view.
 */
public static String  _addfillerpanel(anywheresoftware.b4a.BA _ba,b4a.example3.customlistview _clv,int _color) throws Exception{
customlistview._clvitem _item = null;
B4XViewWrapper _p = null;
int _h = 0;
if (_clv._getsize()==0) { 
if (true) return "";};
_item = _clv._getrawlistitem(_clv._getsize()-1);
// fill the empty space below the last item with a panel
if (_item.Offset+_item.Panel.getHeight()<_clv._asview().getHeight()) { 
_p = new B4XViewWrapper();
_p = _xui.CreatePanel(_ba.processBA!= null ? _ba.processBA : _ba,"stub");
_p.setColor(_color);
// The gap is reduced by 3 dip, e.g. view 800, offset 500, item height 200 and 3 dip = 6 px give
// 94.
_h = (int) (_clv._asview().getHeight()-_item.Offset-_item.Panel.getHeight()-Common.DipToCurrent((int) (3)));
// On B4J the panel is made 5 pixels taller.
if (_xui.getIsB4J()) { 
_h = (int) (_h+5);};
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clv._asview().getWidth(),_h);
_clv._add(_p,"");
// the filler panel must not add a divider to the content height
_clv._sv.setScrollViewContentHeight((int) (_clv._sv.getScrollViewContentHeight()-_clv._getdividersize()));
}
return "";
}
/**
 * Builds a b4ximageview inside a new 100×100 dip panel, passing a null label and props: not round,
 * FIT resize, background -5592406 and corner radius 0.
 */
public static b4ximageview  _createimageview(anywheresoftware.b4a.BA _ba) throws Exception{
b4ximageview _iv = null;
B4XViewWrapper _p = null;
_iv = new b4ximageview();
_iv._initialize(_ba,Common.Null,"");
_p = new B4XViewWrapper();
_p = _xui.CreatePanel(_ba.processBA!= null ? _ba.processBA : _ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (100)));
_iv._designercreateview(_p.getObject(),(LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Null),Common.createMap(new Object[] {(Object)("Round"),(Object)(Common.False),(Object)("ResizeMode"),(Object)("FIT"),(Object)("BackgroundColor"),(Object)(-5592406),(Object)("CornersRadius"),(Object)(0)}));
return _iv;
}
/**
 * Creates a label with an empty event name and returns it wrapped as a B4XView.
 */
public static B4XViewWrapper  _createlabelview(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"");
return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl.getObject());
}
/**
 * Only the first call sets the flag; later calls return at once, and nothing else is set up.
 */
public static String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
if (_initialized) { 
if (true) return "";};
_initialized = Common.True;
return "";
}
public static String  _performhapticfeedback(anywheresoftware.b4a.BA _ba,B4XViewWrapper _xview) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_initialize(_ba);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _xview.getObject());
// Calls the Android View method performHapticFeedback with the constant 1, through JavaObject on
// the wrapped view.
_jo.RunMethod("performHapticFeedback",new Object[]{(Object)(1)});
return "";
}
/**
 * Clears the flag so _initialize sets it again, and creates the shared XUI used for panel
 * creation.
 */
public static String  _process_globals() throws Exception{
_initialized = false;
_xui = new B4XViewWrapper.XUI();
return "";
}
public static String  _setviewalpha(anywheresoftware.b4a.BA _ba,B4XViewWrapper _view,float _alpha) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _view.getObject());
// Calls View.setAlpha through JavaObject, so the float is passed as is; Android views use 0 for
// transparent and 1 for opaque.
_jo.RunMethod("setAlpha",new Object[]{(Object)(_alpha)});
return "";
}
/**
 * Sets the bitmap, then casts the view to ImageView to apply FILL gravity; a view that is not an
 * ImageView throws ClassCastException after the bitmap is already set.
 */
public static String  _setimagebitmap(anywheresoftware.b4a.BA _ba,B4XViewWrapper _iv,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _aniv = null;
_iv.SetBitmap(_bmp.getObject());
{
_aniv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_aniv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _iv.getObject());
_aniv.setGravity(android.view.Gravity.FILL);
 };
return "";
}
public static String  _setviewtext(anywheresoftware.b4a.BA _ba,B4XViewWrapper _view,Object _text) throws Exception{
// Converts any object to a CharSequence before setting it, so non-string values can be passed.
_view.setText(BA.ObjectToCharSequence(_text));
return "";
}
}
