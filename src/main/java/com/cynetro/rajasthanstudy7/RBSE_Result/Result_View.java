/*
 * Shows a web page chosen by the caller. Initialize loads an interstitial ad, shows the title-bar
 * back button and takes the title, subtitle and address from the start value before opening the
 * address in Web_View1. Setup has two phases: run(CallContext) either registers globals,
 * properties, handlers and components directly with a live REPL or queues them in this form's
 * lists, and $define drains those queues in a fixed order. ResultViewFrame maps each ModuleMethod
 * selector back to a method here. Back navigation walks the web history first and only then shows
 * the ad and closes the screen, while ProgressChanged widens Label1 with the load progress until
 * it reaches 100.
 */
package com.cynetro.rajasthanstudy7.RBSE_Result;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AdmobInterstitial;
import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * The Result_View form.
 */
public class Result_View extends Form implements Runnable {
  /**
   * Zero-argument thunk handles created by the constructor and dispatched by ResultViewFrame. The
   * Repl variants go to addComponentWithinRepl, and the others are queued for $define.
   */
  public static ModuleMethod admobInterstitial1PropertiesRepl = null;
  public static ModuleMethod formProperties = null;
  public static ModuleMethod admobInterstitial1Properties = null;
  /**
   * The running form instance. run resets it to null, and $define publishes it only after run has
   * finished.
   */
  public static Result_View Result_View;
  public static ModuleMethod nullValueInit = null;
  public static ModuleMethod interAdUnitInit = null;
  public static ModuleMethod label1PropertiesRepl = null;
  public static ModuleMethod label1Properties = null;
  public static ModuleMethod webView1PropertiesRepl = null;
  public static ModuleMethod webView1Properties = null;
  /**
   * Interned symbols naming the runtime procedures, properties, components and events this form
   * refers to, each set once in the static block.
   */
  public static final SimpleSymbol LOOKUP_HANDLER;
  public static final SimpleSymbol DISPATCH_GENERIC_EVENT;
  public static final SimpleSymbol DISPATCH_EVENT;
  public static final SimpleSymbol SEND_ERROR;
  public static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION;
  public static final SimpleSymbol ADD_TO_GLOBAL_VARS;
  public static final SimpleSymbol ADD_TO_COMPONENTS;
  public static final SimpleSymbol ADD_TO_EVENTS;
  public static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  public static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT;
  public static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT;
  public static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT;
  public static final SimpleSymbol ANDROID_LOG_FORM;
  public static final SimpleSymbol GET_SIMPLE_NAME;
  /**
   * Fully qualified component class names. $define passes the non-REPL copy to Invoke.make to
   * construct the component.
   */
  public static final FString ADMOB_INTERSTITIAL_CLASS;
  public static final SimpleSymbol CONSENT;
  public static final FString ADMOB_INTERSTITIAL_CLASS_REPL;
  public static final SimpleSymbol PROGRESS_CHANGED;
  public static final SimpleSymbol WEB_VIEW1_PROGRESS_CHANGED;
  public static final SimpleSymbol WIDTH_PERCENT;
  /**
   * Argument type lists passed to callComponentMethod and callYailPrimitive alongside the
   * arguments; PairWithPosition also records a source position with each one.
   */
  public static final PairWithPosition ANY_ANY_TYPES;
  public static final IntNum HUNDRED;
  public static final SimpleSymbol PROGRESS_VAR;
  public static final FString WEB_VIEWER_CLASS;
  public static final SimpleSymbol WIDTH;
  public static final IntNum MINUS_TWO;
  public static final SimpleSymbol HEIGHT;
  public static final FString WEB_VIEWER_CLASS_REPL;
  public static final FString LABEL_CLASS;
  public static final SimpleSymbol VISIBLE;
  public static final SimpleSymbol HEIGHT_PADDING;
  public static final SimpleSymbol HEIGHT_MARGIN;
  public static final SimpleSymbol FONT_SIZE;
  public static final IntNum LABEL_BACKGROUND;
  public static final SimpleSymbol BACKGROUND_COLOR;
  public static final SimpleSymbol LABEL1;
  public static final FString LABEL_CLASS_REPL;
  public static final SimpleSymbol BACK_PRESSED;
  public static final SimpleSymbol RESULT_VIEW_BACK_PRESSED;
  public static final SimpleSymbol TITLE_BAR_BACK_BUTTON_CLICK;
  public static final SimpleSymbol RESULT_VIEW_TITLE_BAR_BACK_BUTTON_CLICK;
  public static final SimpleSymbol SHOW_AD;
  public static final SimpleSymbol GO_BACK;
  public static final SimpleSymbol CAN_GO_BACK;
  public static final SimpleSymbol INITIALIZE;
  public static final SimpleSymbol RESULT_VIEW_INITIALIZE;
  public static final SimpleSymbol TEXT;
  public static final PairWithPosition GO_TO_URL_TYPES;
  public static final SimpleSymbol NUMBER;
  public static final PairWithPosition URL_ITEM_TYPES;
  public static final IntNum THREE;
  public static final SimpleSymbol GO_TO_URL;
  public static final SimpleSymbol WEB_VIEW1;
  public static final PairWithPosition SUBTITLE_ITEM_TYPES;
  public static final IntNum TWO;
  public static final SimpleSymbol SUBTITLE;
  public static final PairWithPosition TITLE_ITEM_TYPES;
  public static final IntNum ONE;
  public static final SimpleSymbol BOOLEAN;
  public static final PairWithPosition BOOLEAN_TYPES;
  public static final SimpleSymbol SHOW_TITLE_BAR_BACK_BUTTON;
  public static final PairWithPosition LOAD_AD_TYPES;
  public static final SimpleSymbol LOAD_AD;
  public static final SimpleSymbol ADMOB_INTERSTITIAL1;
  public static final SimpleSymbol VERSION_NAME;
  public static final IntNum FOUR;
  public static final SimpleSymbol VERSION_CODE;
  public static final SimpleSymbol TITLE;
  public static final IntNum STATUS_BAR_COLOR_VALUE;
  public static final SimpleSymbol STATUS_BAR_COLOR;
  public static final SimpleSymbol SPLASH_IMAGE;
  public static final SimpleSymbol SPLASH_ENABLED;
  public static final SimpleSymbol SIZING;
  public static final SimpleSymbol SHOW_OPTIONS_MENU;
  public static final SimpleSymbol SHOW_LISTS_AS_JSON;
  public static final SimpleSymbol SCREEN_ORIENTATION;
  public static final IntNum PRIMARY_COLOR_DARK_VALUE;
  public static final SimpleSymbol PRIMARY_COLOR_DARK;
  public static final IntNum PRIMARY_COLOR_VALUE;
  public static final SimpleSymbol PRIMARY_COLOR;
  public static final SimpleSymbol MIN_SDK_VERSION;
  public static final SimpleSymbol ICON;
  public static final SimpleSymbol APP_NAME;
  public static final SimpleSymbol ADMOB_APP_ID;
  public static final SimpleSymbol ACTION_BAR;
  public static final IntNum ACCENT_COLOR_VALUE;
  public static final SimpleSymbol ACCENT_COLOR;
  public static final SimpleSymbol INTER_AD_UNIT;
  public static final SimpleSymbol NULL_VALUE;
  public static final SimpleSymbol GET_MESSAGE;
  public static final SimpleSymbol FORM_NAME;
  /**
   * Debug flag, set to false by run.
   */
  public Boolean $Stdebug$Mnform$St;
  /**
   * Component instances. Each stays null until $define constructs it and stores it with SlotSet in
   * the field whose name equals the component symbol, so a field and its symbol must keep the same
   * name.
   */
  public AdmobInterstitial Admob_Interstitial1;
  public Label Label1;
  public WebViewer Web_View1;
  /**
   * Setup queues filled by run through the addTo methods. Each add conses onto the front, so
   * entries sit newest first; $define reverses every queue except the events before using it.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps handler names, component names and the form name to their values. run creates it, so
   * lookups before run return their default.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Holds global variables such as g$inter_ad_unit, filled by $define from the global-vars queue.
   */
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Handles to this form's methods, each bound to a frame selector in the constructor; a handle's
   * selector must match the case in ResultViewFrame that calls the same method.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod onCreate;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod Result_View$Initialize;
  public final ModuleMethod Result_View$TitleBarBackButtonClick;
  public final ModuleMethod Result_View$BackPressed;
  public final ModuleMethod Web_View1$ProgressChanged;

  /**
   * Interns every symbol and builds every constant once per class load. The type lists end in
   * LList.Empty, so ANY_ANY_TYPES, for example, is the two-element list (any any) used for the two
   * operands of "=".
   */
  static
  {
    SimpleSymbol listSymbol = SimpleSymbol.valueOf("list");
    SimpleSymbol anySymbol = SimpleSymbol.valueOf("any");
    LOOKUP_HANDLER = SimpleSymbol.valueOf("lookup-handler");
    DISPATCH_GENERIC_EVENT = SimpleSymbol.valueOf("dispatchGenericEvent");
    DISPATCH_EVENT = SimpleSymbol.valueOf("dispatchEvent");
    SEND_ERROR = SimpleSymbol.valueOf("send-error");
    ADD_TO_FORM_DO_AFTER_CREATION = SimpleSymbol.valueOf("add-to-form-do-after-creation");
    ADD_TO_GLOBAL_VARS = SimpleSymbol.valueOf("add-to-global-vars");
    ADD_TO_COMPONENTS = SimpleSymbol.valueOf("add-to-components");
    ADD_TO_EVENTS = SimpleSymbol.valueOf("add-to-events");
    ADD_TO_GLOBAL_VAR_ENVIRONMENT = SimpleSymbol.valueOf("add-to-global-var-environment");
    IS_BOUND_IN_FORM_ENVIRONMENT = SimpleSymbol.valueOf("is-bound-in-form-environment");
    LOOKUP_IN_FORM_ENVIRONMENT = SimpleSymbol.valueOf("lookup-in-form-environment");
    ADD_TO_FORM_ENVIRONMENT = SimpleSymbol.valueOf("add-to-form-environment");
    ANDROID_LOG_FORM = SimpleSymbol.valueOf("android-log-form");
    GET_SIMPLE_NAME = SimpleSymbol.valueOf("get-simple-name");
    ADMOB_INTERSTITIAL_CLASS = new FString("com.google.appinventor.components.runtime.AdmobInterstitial");
    CONSENT = SimpleSymbol.valueOf("Consent");
    ADMOB_INTERSTITIAL_CLASS_REPL = new FString("com.google.appinventor.components.runtime.AdmobInterstitial");
    PROGRESS_CHANGED = SimpleSymbol.valueOf("ProgressChanged");
    // Used both as the form-environment key for the ProgressChanged handler and as that handle's
    // name.
    WEB_VIEW1_PROGRESS_CHANGED = SimpleSymbol.valueOf("Web_View1$ProgressChanged");
    WIDTH_PERCENT = SimpleSymbol.valueOf("WidthPercent");
    LList list = LList.Empty;
    ANY_ANY_TYPES = PairWithPosition.make(anySymbol, PairWithPosition.make(anySymbol, list, "/tmp/1747645173699_0.30505170370374546-0/youngandroidproject/../src/com/cynetro/rajasthanstudy7/RBSE_Result/Result_View.yail", 270435), "/tmp/1747645173699_0.30505170370374546-0/youngandroidproject/../src/com/cynetro/rajasthanstudy7/RBSE_Result/Result_View.yail", 270430);
    HUNDRED = IntNum.make(100);
    PROGRESS_VAR = SimpleSymbol.valueOf("$progress");
    WEB_VIEWER_CLASS = new FString("com.google.appinventor.components.runtime.WebViewer");
    WIDTH = SimpleSymbol.valueOf("Width");
    MINUS_TWO = IntNum.make(-2);
    HEIGHT = SimpleSymbol.valueOf("Height");
    WEB_VIEWER_CLASS_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
    LABEL_CLASS = new FString("com.google.appinventor.components.runtime.Label");
    VISIBLE = SimpleSymbol.valueOf("Visible");
    HEIGHT_PADDING = SimpleSymbol.valueOf("HeihPadding");
    HEIGHT_MARGIN = SimpleSymbol.valueOf("HeihMargin");
    FONT_SIZE = SimpleSymbol.valueOf("FontSize");
    LABEL_BACKGROUND = IntNum.make(new int[] { -16729388, 0 });
    BACKGROUND_COLOR = SimpleSymbol.valueOf("BackgroundColor");
    LABEL1 = SimpleSymbol.valueOf("Label1");
    LABEL_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Label");
    BACK_PRESSED = SimpleSymbol.valueOf("BackPressed");
    RESULT_VIEW_BACK_PRESSED = SimpleSymbol.valueOf("Result_View$BackPressed");
    TITLE_BAR_BACK_BUTTON_CLICK = SimpleSymbol.valueOf("TitleBarBackButtonClick");
    RESULT_VIEW_TITLE_BAR_BACK_BUTTON_CLICK = SimpleSymbol.valueOf("Result_View$TitleBarBackButtonClick");
    SHOW_AD = SimpleSymbol.valueOf("ShowAd");
    GO_BACK = SimpleSymbol.valueOf("GoBack");
    CAN_GO_BACK = SimpleSymbol.valueOf("CanGoBack");
    INITIALIZE = SimpleSymbol.valueOf("Initialize");
    RESULT_VIEW_INITIALIZE = SimpleSymbol.valueOf("Result_View$Initialize");
    TEXT = SimpleSymbol.valueOf("text");
    // Types for GoToUrl's single text argument; LOAD_AD_TYPES below has the same shape for LoadAd.
    GO_TO_URL_TYPES = PairWithPosition.make(TEXT, list, "/tmp/1747645173699_0.30505170370374546-0/youngandroidproject/../src/com/cynetro/rajasthanstudy7/RBSE_Result/Result_View.yail", 131991);
    NUMBER = SimpleSymbol.valueOf("number");
    // (list number) gives the types for select list item: the start-value list and an index. The
    // title, subtitle and URL variants differ only in their recorded position.
    URL_ITEM_TYPES = PairWithPosition.make(listSymbol, PairWithPosition.make(NUMBER, list, "/tmp/1747645173699_0.30505170370374546-0/youngandroidproject/../src/com/cynetro/rajasthanstudy7/RBSE_Result/Result_View.yail", 131961), "/tmp/1747645173699_0.30505170370374546-0/youngandroidproject/../src/com/cynetro/rajasthanstudy7/RBSE_Result/Result_View.yail", 131955);
    THREE = IntNum.make(3);
    GO_TO_URL = SimpleSymbol.valueOf("GoToUrl");
    WEB_VIEW1 = SimpleSymbol.valueOf("Web_View1");
    SUBTITLE_ITEM_TYPES = PairWithPosition.make(listSymbol, PairWithPosition.make(NUMBER, list, "/tmp/1747645173699_0.30505170370374546-0/youngandroidproject/../src/com/cynetro/rajasthanstudy7/RBSE_Result/Result_View.yail", 131712), "/tmp/1747645173699_0.30505170370374546-0/youngandroidproject/../src/com/cynetro/rajasthanstudy7/RBSE_Result/Result_View.yail", 131706);
    TWO = IntNum.make(2);
    SUBTITLE = SimpleSymbol.valueOf("Subtitle");
    TITLE_ITEM_TYPES = PairWithPosition.make(listSymbol, PairWithPosition.make(NUMBER, list, "/tmp/1747645173699_0.30505170370374546-0/youngandroidproject/../src/com/cynetro/rajasthanstudy7/RBSE_Result/Result_View.yail", 131477), "/tmp/1747645173699_0.30505170370374546-0/youngandroidproject/../src/com/cynetro/rajasthanstudy7/RBSE_Result/Result_View.yail", 131471);
    ONE = IntNum.make(1);
    BOOLEAN = SimpleSymbol.valueOf("boolean");
    BOOLEAN_TYPES = PairWithPosition.make(BOOLEAN, list, "/tmp/1747645173699_0.30505170370374546-0/youngandroidproject/../src/com/cynetro/rajasthanstudy7/RBSE_Result/Result_View.yail", 131269);
    SHOW_TITLE_BAR_BACK_BUTTON = SimpleSymbol.valueOf("ShowTitleBarBackButton");
    LOAD_AD_TYPES = PairWithPosition.make(TEXT, list, "/tmp/1747645173699_0.30505170370374546-0/youngandroidproject/../src/com/cynetro/rajasthanstudy7/RBSE_Result/Result_View.yail", 131177);
    LOAD_AD = SimpleSymbol.valueOf("LoadAd");
    ADMOB_INTERSTITIAL1 = SimpleSymbol.valueOf("Admob_Interstitial1");
    VERSION_NAME = SimpleSymbol.valueOf("VersionName");
    FOUR = IntNum.make(4);
    VERSION_CODE = SimpleSymbol.valueOf("VersionCode");
    TITLE = SimpleSymbol.valueOf("Title");
    STATUS_BAR_COLOR_VALUE = IntNum.make(new int[] { -10077769, 0 });
    STATUS_BAR_COLOR = SimpleSymbol.valueOf("StatusBarColor");
    SPLASH_IMAGE = SimpleSymbol.valueOf("SplashImage");
    SPLASH_ENABLED = SimpleSymbol.valueOf("SplashEnabled");
    SIZING = SimpleSymbol.valueOf("Sizing");
    SHOW_OPTIONS_MENU = SimpleSymbol.valueOf("ShowOptionsMenu");
    SHOW_LISTS_AS_JSON = SimpleSymbol.valueOf("ShowListsAsJson");
    SCREEN_ORIENTATION = SimpleSymbol.valueOf("ScreenOrientation");
    PRIMARY_COLOR_DARK_VALUE = IntNum.make(new int[] { -10077769, 0 });
    PRIMARY_COLOR_DARK = SimpleSymbol.valueOf("PrimaryColorDark");
    PRIMARY_COLOR_VALUE = IntNum.make(new int[] { -10077769, 0 });
    PRIMARY_COLOR = SimpleSymbol.valueOf("PrimaryColor");
    MIN_SDK_VERSION = SimpleSymbol.valueOf("MinSdkVersion");
    ICON = SimpleSymbol.valueOf("Icon");
    APP_NAME = SimpleSymbol.valueOf("AppName");
    ADMOB_APP_ID = SimpleSymbol.valueOf("AdmobAppId");
    ACTION_BAR = SimpleSymbol.valueOf("ActionBar");
    ACCENT_COLOR_VALUE = IntNum.make(new int[] { -10077769, 0 });
    ACCENT_COLOR = SimpleSymbol.valueOf("AccentColor");
    // Name under which the interstitial ad unit global is stored in the global-variable
    // environment and later read by Initialize.
    INTER_AD_UNIT = SimpleSymbol.valueOf("g$inter_ad_unit");
    NULL_VALUE = SimpleSymbol.valueOf("*the-null-value*");
    GET_MESSAGE = SimpleSymbol.valueOf("getMessage");
    FORM_NAME = SimpleSymbol.valueOf("Result_View");
  }

  /**
   * Builds one ResultViewFrame and one ModuleMethod per selector. The numbers passed here are the
   * case labels ResultViewFrame switches on, so a selector changed here must change there too.
   */
  public Result_View() {
    ModuleInfo.register(this);
    ResultViewFrame localFrame = new ResultViewFrame();

    localFrame.form = this;
    this.get$Mnsimple$Mnname = new ModuleMethod(localFrame, 1, GET_SIMPLE_NAME, 4097);
    this.onCreate = new ModuleMethod(localFrame, 2, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(localFrame, 3, ANDROID_LOG_FORM, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(localFrame, 4, ADD_TO_FORM_ENVIRONMENT, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(localFrame, 5, LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(localFrame, 7, IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(localFrame, 8, ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(localFrame, 9, ADD_TO_EVENTS, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(localFrame, 10, ADD_TO_COMPONENTS, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(localFrame, 11, ADD_TO_GLOBAL_VARS, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(localFrame, 12, ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    this.send$Mnerror = new ModuleMethod(localFrame, 13, SEND_ERROR, 4097);
    this.process$Mnexception = new ModuleMethod(localFrame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(localFrame, 15, DISPATCH_EVENT, 16388);
    this.dispatchGenericEvent = new ModuleMethod(localFrame, 16, DISPATCH_GENERIC_EVENT, 16388);
    this.lookup$Mnhandler = new ModuleMethod(localFrame, 17, LOOKUP_HANDLER, 8194);
    // Static handles are reassigned by every constructor call, so they point at the frame of the
    // most recently created form.
    nullValueInit = new ModuleMethod(localFrame, 18, null, 0);
    nullValueInit.setProperty("source-location", "/tmp/runtime8940299147588087498.scm:634");
    this.$define = new ModuleMethod(localFrame, 19, "$define", 0);
    interAdUnitInit = new ModuleMethod(localFrame, 20, null, 0);
    formProperties = new ModuleMethod(localFrame, 21, null, 0);
    this.Result_View$Initialize = new ModuleMethod(localFrame, 22, RESULT_VIEW_INITIALIZE, 0);
    this.Result_View$TitleBarBackButtonClick = new ModuleMethod(localFrame, 23, RESULT_VIEW_TITLE_BAR_BACK_BUTTON_CLICK, 0);
    this.Result_View$BackPressed = new ModuleMethod(localFrame, 24, RESULT_VIEW_BACK_PRESSED, 0);
    label1PropertiesRepl = new ModuleMethod(localFrame, 25, null, 0);
    label1Properties = new ModuleMethod(localFrame, 26, null, 0);
    webView1PropertiesRepl = new ModuleMethod(localFrame, 27, null, 0);
    webView1Properties = new ModuleMethod(localFrame, 28, null, 0);
    this.Web_View1$ProgressChanged = new ModuleMethod(localFrame, 29, WEB_VIEW1_PROGRESS_CHANGED, 4097);
    admobInterstitial1PropertiesRepl = new ModuleMethod(localFrame, 30, null, 0);
    admobInterstitial1Properties = new ModuleMethod(localFrame, 31, null, 0);
  }

  /**
   * Phase one of setup, reached through run(). Each step checks the runtime's REPL flag: when the
   * flag is not false it registers with the live form at once, and otherwise it queues the step
   * for $define. Values returned on the REPL path are written to the context's consumer, which
   * run() replaces with a discarding one.
   */
  public final void run(CallContext context) throws Throwable
  {
    Consumer consumer = context.consumer;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments are named after the form; for Result_View the global one is named
    // Result_View-global-vars.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
    FString globalVarsName = strings.stringAppend(new Object[] { misc.symbol$To$String(FORM_NAME), "-global-vars" });
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Cleared so the static reference is unset while setup runs; $define publishes it again.
    Result_View = null;
    this.form$Mnname$Mnsymbol = FORM_NAME;
    // Resetting all four queues means each run starts from empty lists instead of adding to
    // earlier entries.
    LList empty = LList.Empty;
    this.events$Mnto$Mnregister = empty;
    this.components$Mnto$Mncreate = empty;
    this.global$Mnvars$Mnto$Mncreate = empty;
    this.form$Mndo$Mnafter$Mncreation = empty;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();

    // With the live REPL attached, everything is registered with it directly;
    // otherwise it is queued and set up by $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(INTER_AD_UNIT, "YOUR_INTERSTITIAL_AD_UNIT_ID"), consumer);
    } else {
      // Queues interAdUnitInit (selector 20) so that $define binds g$inter_ad_unit to the string
      // it returns.
      addToGlobalVars(INTER_AD_UNIT, interAdUnitInit);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(FORM_NAME, ACCENT_COLOR, ACCENT_COLOR_VALUE, NUMBER);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, ACTION_BAR, Boolean.TRUE, BOOLEAN);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, ADMOB_APP_ID, "YOUR_ADMOB_APP_ID", TEXT);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "RBSE_Result", TEXT);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, ICON, "icon.png", TEXT);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, MIN_SDK_VERSION, "25", TEXT);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, PRIMARY_COLOR, PRIMARY_COLOR_VALUE, NUMBER);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, PRIMARY_COLOR_DARK, PRIMARY_COLOR_DARK_VALUE, NUMBER);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, SCREEN_ORIENTATION, "portrait", TEXT);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, SHOW_LISTS_AS_JSON, Boolean.TRUE, BOOLEAN);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, SHOW_OPTIONS_MENU, Boolean.FALSE, BOOLEAN);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, SIZING, "Responsive", TEXT);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, SPLASH_ENABLED, "False", TEXT);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, SPLASH_IMAGE, "splash.png", TEXT);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, STATUS_BAR_COLOR, STATUS_BAR_COLOR_VALUE, NUMBER);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "Result_View", TEXT);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, VERSION_CODE, FOUR, NUMBER);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(FORM_NAME, VERSION_NAME, "1.4", TEXT), consumer);
    } else {
      // The Promise delays the form-property calls until $define forces it, after the form is
      // bound in its own environment.
      addToFormDoAfterCreation(new Promise(formProperties));
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Each handler is bound under its full name so lookupHandler can find it. Its event is also
      // registered for delegation, either here or by $define from the events queue, and
      // dispatchEvent needs both to run it.
      runtime.addToCurrentFormEnvironment(RESULT_VIEW_INITIALIZE, this.Result_View$Initialize);
    } else {
      addToFormEnvironment(RESULT_VIEW_INITIALIZE, this.Result_View$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Result_View", "Initialize");
    } else {
      addToEvents(FORM_NAME, INITIALIZE);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(RESULT_VIEW_TITLE_BAR_BACK_BUTTON_CLICK, this.Result_View$TitleBarBackButtonClick);
    } else {
      addToFormEnvironment(RESULT_VIEW_TITLE_BAR_BACK_BUTTON_CLICK, this.Result_View$TitleBarBackButtonClick);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Result_View", "TitleBarBackButtonClick");
    } else {
      addToEvents(FORM_NAME, TITLE_BAR_BACK_BUTTON_CLICK);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(RESULT_VIEW_BACK_PRESSED, this.Result_View$BackPressed);
    } else {
      addToFormEnvironment(RESULT_VIEW_BACK_PRESSED, this.Result_View$BackPressed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Result_View", "BackPressed");
    } else {
      addToEvents(FORM_NAME, BACK_PRESSED);
    }

    // Cleared here; the component is created either by the REPL call or, on the queued path, by
    // $define.
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, LABEL_CLASS_REPL, LABEL1, label1PropertiesRepl), consumer);
    } else {
      // Queued with the form as container and label1Properties as the thunk that sets its
      // properties once it exists.
      addToComponents(FORM_NAME, LABEL_CLASS, LABEL1, label1Properties);
    }

    this.Web_View1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, WEB_VIEWER_CLASS_REPL, WEB_VIEW1, webView1PropertiesRepl), consumer);
    } else {
      addToComponents(FORM_NAME, WEB_VIEWER_CLASS, WEB_VIEW1, webView1Properties);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(WEB_VIEW1_PROGRESS_CHANGED, this.Web_View1$ProgressChanged);
    } else {
      addToFormEnvironment(WEB_VIEW1_PROGRESS_CHANGED, this.Web_View1$ProgressChanged);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Web_View1", "ProgressChanged");
    } else {
      // This queue entry uses the component symbol instead of the form's, so the event is
      // registered for Web_View1.
      addToEvents(WEB_VIEW1, PROGRESS_CHANGED);
    }

    this.Admob_Interstitial1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, ADMOB_INTERSTITIAL_CLASS_REPL, ADMOB_INTERSTITIAL1, admobInterstitial1PropertiesRepl), consumer);
    } else {
      addToComponents(FORM_NAME, ADMOB_INTERSTITIAL_CLASS, ADMOB_INTERSTITIAL1, admobInterstitial1Properties);
    }
    // Called last, after every registration and queued step.
    runtime.initRuntime();
  }

  /**
   * LoadAd is requested before the page is opened, and the start value is fetched again for each
   * of the three items it supplies.
   */
  public Object Result_View$Initialize() throws Throwable
  {
    runtime.setThisForm();
    // If the global is unbound, the lookup falls back to the runtime's null value; normally LoadAd
    // receives the string bound by interAdUnitInit as its one text argument.
    runtime.callComponentMethod(ADMOB_INTERSTITIAL1, LOAD_AD, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(INTER_AD_UNIT, runtime.$Stthe$Mnnull$Mnvalue$St)), LOAD_AD_TYPES);
    runtime.callComponentMethod(FORM_NAME, SHOW_TITLE_BAR_BACK_BUTTON, LList.list1(Boolean.TRUE), BOOLEAN_TYPES);
    ModuleMethod selectListItem = runtime.yail$Mnlist$Mnget$Mnitem;
    ModuleMethod getStartValue = runtime.get$Mnstart$Mnvalue;
    LList empty = LList.Empty;
    // The start value is a list: title, subtitle and the address to open.
    Object title = runtime.callYailPrimitive(selectListItem, LList.list2(runtime.callYailPrimitive(getStartValue, empty, empty, "get start value"), ONE), TITLE_ITEM_TYPES, "select list item");
    // Item ONE of the start value becomes the form Title, item TWO the Subtitle and item THREE the
    // address.
    runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, title, TEXT);
    Object subtitle = runtime.callYailPrimitive(selectListItem, LList.list2(runtime.callYailPrimitive(getStartValue, empty, empty, "get start value"), TWO), SUBTITLE_ITEM_TYPES, "select list item");
    runtime.setAndCoerceProperty$Ex(FORM_NAME, SUBTITLE, subtitle, TEXT);
    // Wrapped in a one-element list because callComponentMethod takes GoToUrl's arguments as a
    // list.
    Pair url = LList.list1(runtime.callYailPrimitive(selectListItem, LList.list2(runtime.callYailPrimitive(getStartValue, empty, empty, "get start value"), THREE), URL_ITEM_TYPES, "select list item"));
    return runtime.callComponentMethod(WEB_VIEW1, GO_TO_URL, url, GO_TO_URL_TYPES);
  }

  /**
   * Shares its body with Result_View$BackPressed. For example, after two links have been followed,
   * the first two presses step back through the web history, and only a press with no history left
   * shows the interstitial and closes the screen.
   */
  public Object Result_View$TitleBarBackButtonClick() throws Throwable
  {
    runtime.setThisForm();
    LList empty = LList.Empty;
    // Any result other than Boolean.FALSE counts as true, so only an explicit false skips GoBack.
    if (runtime.callComponentMethod(WEB_VIEW1, CAN_GO_BACK, empty, empty) != Boolean.FALSE) {
      return runtime.callComponentMethod(WEB_VIEW1, GO_BACK, empty, empty);
    }
    // The ad is shown before close screen is requested.
    runtime.callComponentMethod(ADMOB_INTERSTITIAL1, SHOW_AD, empty, empty);
    return runtime.callYailPrimitive(runtime.close$Mnscreen, empty, empty, "close screen");
  }

  /**
   * Runs for the device back key, with the same rule as the title-bar button.
   */
  public Object Result_View$BackPressed() throws Throwable
  {
    runtime.setThisForm();
    LList empty = LList.Empty;
    if (runtime.callComponentMethod(WEB_VIEW1, CAN_GO_BACK, empty, empty) != Boolean.FALSE) {
      return runtime.callComponentMethod(WEB_VIEW1, GO_BACK, empty, empty);
    }
    runtime.callComponentMethod(ADMOB_INTERSTITIAL1, SHOW_AD, empty, empty);
    return runtime.callYailPrimitive(runtime.close$Mnscreen, empty, empty, "close screen");
  }

  /**
   * For example, progress 40 shows Label1 and sets its WidthPercent to 40, while exactly 100 hides
   * it. The test uses the runtime's = primitive with (any any) types.
   */
  public Object Web_View1$ProgressChanged(Object progress) throws Throwable
  {
    // The sanitized value, not the raw argument, is used both for the comparison and for the
    // width.
    Object sanitized = runtime.sanitizeComponentData(progress);
    runtime.setThisForm();
    // An unbound lexical variable is represented by a java.lang.Package value.
    boolean unbound = sanitized instanceof Package;
    // For an unbound value, signalRuntimeError is called with a message naming $progress, and its
    // result is compared instead of the progress.
    Object finished = runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(unbound ? runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(PROGRESS_VAR), " is not bound in the current context" }), "Unbound Variable") : sanitized, HUNDRED), ANY_ANY_TYPES, "=");
    if (finished != Boolean.FALSE) {
      return runtime.setAndCoerceProperty$Ex(LABEL1, VISIBLE, Boolean.FALSE, BOOLEAN);
    }
    runtime.setAndCoerceProperty$Ex(LABEL1, VISIBLE, Boolean.TRUE, BOOLEAN);
    // The same unbound check is repeated for the width value.
    Object percent = unbound ? runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(PROGRESS_VAR), " is not bound in the current context" }), "Unbound Variable") : sanitized;
    return runtime.setAndCoerceProperty$Ex(LABEL1, WIDTH_PERCENT, percent, NUMBER);
  }

  /**
   * Used by dispatchGenericEvent to build handler names; a null argument throws
   * NullPointerException from getClass.
   */
  public String getSimpleName(Object object)
  {
    return object.getClass().getSimpleName();
  }

  /**
   * Classic mode is switched on before the base Form's onCreate runs.
   */
  @Override
  public void onCreate(Bundle bundle)
  {
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(bundle);
  }

  /**
   * Has an empty body, so the formatted messages that callers build are not recorded.
   */
  public void androidLogForm(Object message)
  {
  }

  /**
   * Binds handlers, the form itself and each created component, which is what dispatchEvent and
   * lookupHandler later search.
   */
  public void addToFormEnvironment(Symbol name, Object value)
  {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
    this.form$Mnenvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Returns defaultValue both before run creates the environment and for unbound names, so callers
   * cannot tell an unbound name from one bound to the default; the one-argument form uses FALSE.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    Environment environment = this.form$Mnenvironment;
    if (environment != null && environment.isBound(name)) {
      return this.form$Mnenvironment.get(name);
    }
    return defaultValue;
  }

  /**
   * Unlike lookupInFormEnvironment, this does not check for a missing environment, so it must be
   * called only after run has created it.
   */
  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return this.form$Mnenvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value)
  {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
    this.global$Mnvar$Mnenvironment.put(name, value);
  }

  /**
   * Conses a (component . event) pair onto the front. $define walks this list without reversing
   * it, so events register newest first: Web_View1 ProgressChanged before Result_View Initialize.
   */
  public void addToEvents(Object componentName, Object eventName)
  {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  /**
   * Entries are (container type field-name thunk). $define reverses the list, so components are
   * created in the order queued: Label1, Web_View1, Admob_Interstitial1.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  /**
   * Entries are (name thunk). $define reverses them before applying the thunks, so
   * g$inter_ad_unit, queued by run, is set before *the-null-value*, which $define appends later.
   */
  public void addToGlobalVars(Object name, Object initThunk)
  {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, initThunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * $define reverses the list, so actions are forced in the order they were added.
   */
  public void addToFormDoAfterCreation(Object action)
  {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(action, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * A null error is passed on as null instead of as the text "null".
   */
  public void sendError(Object error)
  {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Gets the message by calling getMessage on the exception through Kawa's named-part lookup. It
   * takes the error type from a YailRuntimeError and uses "Runtime Error" for anything else. Any
   * failure along the way is rethrown unchanged through rethrow$.
   */
  public void processException(Object exception)
  {
    try
    {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, GET_MESSAGE));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error", "End Application");
    }
    catch (Throwable undeclared)
    {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Runs the handler only when the component's name is bound in the form environment to this exact
   * instance, an identity test. It returns true only when the handler completes, and false when
   * the handler stops with StopBlocksExecution or fails. When the name is unbound, it unregisters
   * delegation for that component and event.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    boolean handled = false;
    if (isBoundInFormEnvironment(componentSymbol))
    {
      // A different object bound under the same name skips the handler, and the method returns
      // false.
      if (lookupInFormEnvironment(componentSymbol) == component)
      {
        Object handler = lookupHandler(componentName, eventName);
        try
        {
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        }
        catch (StopBlocksExecution stop)
        {
          // the blocks stopped on purpose
        }
        catch (PermissionException exception)
        {
          exception.printStackTrace();
          // A PermissionNeeded error raised by the form itself is reported through
          // processException; any other denied permission fires the form's PermissionDenied event
          // with the permission that was needed.
          if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
            processException(exception);
          } else {
            PermissionDenied(component, eventName, exception.getPermissionNeeded());
          }
        }
        catch (Throwable exception)
        {
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          // Any other failure is reported through processException instead of propagating to the
          // caller.
          processException(exception);
        }
      }
      return handled;
    }
    EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
    return false;
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    // Builds the handler name from the component's class; for example, a WebViewer's
    // ProgressChanged becomes any$WebViewer$ProgressChanged. The one-argument lookup yields FALSE
    // when nothing is bound, and then nothing runs.
    Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend(new Object[] { "any$", getSimpleName(component), "$", eventName })));
    if (handler == Boolean.FALSE) {
      return;
    }
    try
    {
      // The handler receives the component, then the handled flag as a Boolean, then the event
      // arguments.
      Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
    }
    catch (StopBlocksExecution stop)
    {
      // the blocks stopped on purpose
    }
    catch (PermissionException exception)
    {
      exception.printStackTrace();
      if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
        processException(exception);
      } else {
        PermissionDenied(component, eventName, exception.getPermissionNeeded());
      }
    }
    catch (Throwable exception)
    {
      androidLogForm(exception.getMessage());
      exception.printStackTrace();
      processException(exception);
    }
  }

  /**
   * run binds handlers under names such as Web_View1$ProgressChanged. This joins the two names
   * with EventDispatcher.makeFullEventName, turns the result into a symbol and looks it up, giving
   * FALSE when nothing is bound; null names are passed on as null.
   */
  public Object lookupHandler(Object componentName, Object eventName)
  {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }

  /**
   * Phase two of setup, in a fixed order: Scheme defaults, run, publish and bind the form,
   * register queued events, add the null-value global and force the after-creation actions. Then
   * it creates the components, initializes the globals, applies the component property thunks and
   * finally calls callInitialize on each component. Components must exist before their property
   * thunks run, and globals are set before any component is initialized.
   */
  @Override
  public void $define()
  {
    try
    {
      Language.setDefaults(Scheme.getInstance());
      try
      {
        // Exceptions from run are reported with processException, and setup continues with
        // whatever had been queued.
        run();
      }
      catch (Exception exception)
      {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      Result_View = this;
      // Binds the form's name to this form, so components queued with FORM_NAME as their container
      // find it when they are created.
      addToFormEnvironment(FORM_NAME, this);
      for (Object events = this.events$Mnto$Mnregister; events != LList.Empty; events = ((Pair) events).getCdr())
      {
        Object event = ((Pair) events).getCar();
        Object componentName = lists.car.apply1(event);
        String componentNameString = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(event);
        String eventNameString = eventName == null ? null : eventName.toString();
        EventDispatcher.registerEventForDelegation(this, componentNameString, eventNameString);
      }
      try
      {
        Object components = lists.reverse(this.components$Mnto$Mncreate);
        // Added after run, so it comes last once the list is reversed; its thunk, nullValueInit,
        // returns null.
        addToGlobalVars(NULL_VALUE, nullValueInit);
        for (Object actions = lists.reverse(this.form$Mndo$Mnafter$Mncreation); actions != LList.Empty; actions = ((Pair) actions).getCdr()) {
          // Forces each queued Promise, so the form properties are applied before any component
          // exists.
          misc.force(((Pair) actions).getCar());
        }
        // create the components and bind them to their fields
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr())
        {
          Object component = ((Pair) rest).getCar();
          Object fieldName = lists.caddr.apply1(component);
          Object componentType = lists.cadr.apply1(component);
          Symbol containerName = (Symbol) lists.car.apply1(component);
          // The container is looked up by name, so it must already be bound; for all three
          // components here it is the form bound above.
          Object container = lookupInFormEnvironment(containerName);
          // Constructs the component class with the container as its constructor argument.
          Object instance = Invoke.make.apply2(componentType, container);
          // Stores the instance in the field named by the component symbol, then binds the same
          // name in the form environment so that dispatchEvent's identity check matches this
          // instance.
          SlotSet.set$Mnfield$Ex.apply3(this, fieldName, instance);
          addToFormEnvironment((Symbol) fieldName, instance);
        }
        for (Object vars = lists.reverse(this.global$Mnvars$Mnto$Mncreate); vars != LList.Empty; vars = ((Pair) vars).getCdr())
        {
          Object var = ((Pair) vars).getCar();
          Symbol name = (Symbol) lists.car.apply1(var);
          Object initThunk = lists.cadr.apply1(var);
          // Each initializer thunk is applied, and its result is bound in the global-variable
          // environment.
          addToGlobalVarEnvironment(name, Scheme.applyToArgs.apply1(initThunk));
        }
        // apply the designer properties
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr())
        {
          Object component = ((Pair) rest).getCar();
          Object initThunk = lists.cadddr.apply1(component);
          // A FALSE entry means the component has no property thunk, so it is skipped.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr())
        {
          Object component = ((Pair) rest).getCar();
          Object fieldName = lists.caddr.apply1(component);
          // Reads each component back from its field, not from the environment.
          callInitialize(SlotGet.field.apply2(this, fieldName));
        }
      }
      catch (YailRuntimeError error)
      {
        // Only YailRuntimeError is reported here; other throwables reach the outer catch and are
        // rethrown.
        processException(error);
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Joins symbol names into one symbol; for example, the symbols a and b give the symbol ab. Names
   * are collected in reverse and reversed in place before string-append, which keeps the original
   * order. Each element must be a Symbol, or the cast fails.
   */
  public static SimpleSymbol symbolAppend(Object[] symbols) throws Throwable
  {
    Object rest = LList.makeList(symbols, 0);
    LList names = LList.Empty;
    while (rest != LList.Empty)
    {
      Pair pair = (Pair) rest;
      rest = pair.getCdr();
      names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
    }
    return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
  }

  /**
   * Entry point that $define uses. It swaps in a VoidConsumer so values written during
   * run(CallContext) are discarded, catches any failure and passes it, with the saved consumer, to
   * ModuleBody.runCleanup.
   */
  @Override
  public void run()
  {
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try
    {
      run(context);
      failure = null;
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    ModuleBody.runCleanup(context, failure, consumer);
  }

  /**
   * Throws any Throwable, checked or not, without wrapping it, by casting to an unchecked type
   * parameter. The RuntimeException return type only lets callers write throw rethrow$(x), since
   * the method never returns.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
