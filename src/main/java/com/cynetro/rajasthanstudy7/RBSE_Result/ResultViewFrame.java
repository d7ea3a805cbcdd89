/*
 * Routes calls on the form's ModuleMethod handles to the matching Result_View methods by numeric
 * selector. Result_View's constructor creates one frame, points form at itself and gives each
 * handle a selector. For a call, a matchN method checks the argument types and stores the
 * procedure, the arguments and their count in the CallContext. The applyN method of the same arity
 * then runs the code for that selector. Selectors that are not listed fall through to the
 * ModuleBody base versions. The zero-argument selectors hold the property and initializer thunks
 * that Result_View.run queues, while the others forward to the form's environment, event and error
 * methods.
 */
package com.cynetro.rajasthanstudy7.RBSE_Result;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

public class ResultViewFrame
  extends ModuleBody
{
  /**
   * Back-link to the form whose methods the cases call. Result_View's constructor sets it right
   * after creating this frame, and it must be set before any apply method runs, since every
   * forwarding case dereferences it.
   */
  public Result_View form;

  /**
   * Runs the body of a zero-argument handle; which handle owns which case is fixed by the selector
   * numbers passed in Result_View's constructor.
   */
  @Override
  public Object apply0(ModuleMethod method) throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply0(method);
    // Selector 18 is nullValueInit, the initializer $define queues for the *the-null-value*
    // global, so that global starts as null.
    case 18: 
      return null;
    // Selector 19 is the $define handle; setup produces no value, so Values.empty is returned.
    case 19: 
      this.form.$define();
      return Values.empty;
    // Selector 20 is interAdUnitInit, the thunk queued for the g$inter_ad_unit global when run is
    // not under the REPL; $define stores the returned string as that variable's value.
    case 20: 
      return "YOUR_INTERSTITIAL_AD_UNIT_ID";
    // Selector 21 is formProperties, which run wraps in a Promise and $define forces after the
    // form is bound. It applies the same form properties that run sets directly under the REPL,
    // each coerced to the type symbol given last. Only the VersionName call's result is returned.
    case 21: 
      runtime.setAndCoerceProperty$Ex(Result_View.FORM_NAME, Result_View.ACCENT_COLOR, Result_View.ACCENT_COLOR_VALUE, Result_View.NUMBER);
      runtime.setAndCoerceProperty$Ex(Result_View.FORM_NAME, Result_View.ACTION_BAR, Boolean.TRUE, Result_View.BOOLEAN);
      runtime.setAndCoerceProperty$Ex(Result_View.FORM_NAME, Result_View.ADMOB_APP_ID, "YOUR_ADMOB_APP_ID", Result_View.TEXT);
      runtime.setAndCoerceProperty$Ex(Result_View.FORM_NAME, Result_View.APP_NAME, "RBSE_Result", Result_View.TEXT);
      runtime.setAndCoerceProperty$Ex(Result_View.FORM_NAME, Result_View.ICON, "icon.png", Result_View.TEXT);
      runtime.setAndCoerceProperty$Ex(Result_View.FORM_NAME, Result_View.MIN_SDK_VERSION, "25", Result_View.TEXT);
      runtime.setAndCoerceProperty$Ex(Result_View.FORM_NAME, Result_View.PRIMARY_COLOR, Result_View.PRIMARY_COLOR_VALUE, Result_View.NUMBER);
      runtime.setAndCoerceProperty$Ex(Result_View.FORM_NAME, Result_View.PRIMARY_COLOR_DARK, Result_View.PRIMARY_COLOR_DARK_VALUE, Result_View.NUMBER);
      runtime.setAndCoerceProperty$Ex(Result_View.FORM_NAME, Result_View.SCREEN_ORIENTATION, "portrait", Result_View.TEXT);
      runtime.setAndCoerceProperty$Ex(Result_View.FORM_NAME, Result_View.SHOW_LISTS_AS_JSON, Boolean.TRUE, Result_View.BOOLEAN);
      runtime.setAndCoerceProperty$Ex(Result_View.FORM_NAME, Result_View.SHOW_OPTIONS_MENU, Boolean.FALSE, Result_View.BOOLEAN);
      runtime.setAndCoerceProperty$Ex(Result_View.FORM_NAME, Result_View.SIZING, "Responsive", Result_View.TEXT);
      runtime.setAndCoerceProperty$Ex(Result_View.FORM_NAME, Result_View.SPLASH_ENABLED, "False", Result_View.TEXT);
      runtime.setAndCoerceProperty$Ex(Result_View.FORM_NAME, Result_View.SPLASH_IMAGE, "splash.png", Result_View.TEXT);
      runtime.setAndCoerceProperty$Ex(Result_View.FORM_NAME, Result_View.STATUS_BAR_COLOR, Result_View.STATUS_BAR_COLOR_VALUE, Result_View.NUMBER);
      runtime.setAndCoerceProperty$Ex(Result_View.FORM_NAME, Result_View.TITLE, "Result_View", Result_View.TEXT);
      runtime.setAndCoerceProperty$Ex(Result_View.FORM_NAME, Result_View.VERSION_CODE, Result_View.FOUR, Result_View.NUMBER);
      return runtime.setAndCoerceProperty$Ex(Result_View.FORM_NAME, Result_View.VERSION_NAME, "1.4", Result_View.TEXT);
    // Selectors 22 to 24 are the event handlers bound in the form environment under their full
    // names; dispatchEvent finds them by name and applies them with no arguments.
    case 22: 
      return this.form.Result_View$Initialize();
    case 23: 
      return this.form.Result_View$TitleBarBackButtonClick();
    case 24: 
      return this.form.Result_View$BackPressed();
    // Selectors 25 and 26 apply identical Label1 settings: 25 is the REPL handle passed to
    // addComponentWithinRepl, and 26 is the thunk queued by addToComponents that $define runs
    // after Label1 exists.
    case 25: 
      runtime.setAndCoerceProperty$Ex(Result_View.LABEL1, Result_View.BACKGROUND_COLOR, Result_View.LABEL_BACKGROUND, Result_View.NUMBER);
      runtime.setAndCoerceProperty$Ex(Result_View.LABEL1, Result_View.FONT_SIZE, Result_View.THREE, Result_View.NUMBER);
      runtime.setAndCoerceProperty$Ex(Result_View.LABEL1, Result_View.HEIGHT_MARGIN, "0,0,0,0", Result_View.TEXT);
      runtime.setAndCoerceProperty$Ex(Result_View.LABEL1, Result_View.HEIGHT_PADDING, "0,0,0,0", Result_View.TEXT);
      return runtime.setAndCoerceProperty$Ex(Result_View.LABEL1, Result_View.VISIBLE, Boolean.FALSE, Result_View.BOOLEAN);
    case 26: 
      runtime.setAndCoerceProperty$Ex(Result_View.LABEL1, Result_View.BACKGROUND_COLOR, Result_View.LABEL_BACKGROUND, Result_View.NUMBER);
      runtime.setAndCoerceProperty$Ex(Result_View.LABEL1, Result_View.FONT_SIZE, Result_View.THREE, Result_View.NUMBER);
      runtime.setAndCoerceProperty$Ex(Result_View.LABEL1, Result_View.HEIGHT_MARGIN, "0,0,0,0", Result_View.TEXT);
      runtime.setAndCoerceProperty$Ex(Result_View.LABEL1, Result_View.HEIGHT_PADDING, "0,0,0,0", Result_View.TEXT);
      return runtime.setAndCoerceProperty$Ex(Result_View.LABEL1, Result_View.VISIBLE, Boolean.FALSE, Result_View.BOOLEAN);
    // Selectors 27 and 28 likewise configure Web_View1 for the REPL and queued paths, giving
    // Height and Width the same MINUS_TWO value.
    case 27: 
      runtime.setAndCoerceProperty$Ex(Result_View.WEB_VIEW1, Result_View.HEIGHT, Result_View.MINUS_TWO, Result_View.NUMBER);
      runtime.setAndCoerceProperty$Ex(Result_View.WEB_VIEW1, Result_View.HEIGHT_MARGIN, "0,0,0,0", Result_View.TEXT);
      runtime.setAndCoerceProperty$Ex(Result_View.WEB_VIEW1, Result_View.HEIGHT_PADDING, "0,0,0,0", Result_View.TEXT);
      return runtime.setAndCoerceProperty$Ex(Result_View.WEB_VIEW1, Result_View.WIDTH, Result_View.MINUS_TWO, Result_View.NUMBER);
    case 28: 
      runtime.setAndCoerceProperty$Ex(Result_View.WEB_VIEW1, Result_View.HEIGHT, Result_View.MINUS_TWO, Result_View.NUMBER);
      runtime.setAndCoerceProperty$Ex(Result_View.WEB_VIEW1, Result_View.HEIGHT_MARGIN, "0,0,0,0", Result_View.TEXT);
      runtime.setAndCoerceProperty$Ex(Result_View.WEB_VIEW1, Result_View.HEIGHT_PADDING, "0,0,0,0", Result_View.TEXT);
      return runtime.setAndCoerceProperty$Ex(Result_View.WEB_VIEW1, Result_View.WIDTH, Result_View.MINUS_TWO, Result_View.NUMBER);
    // Selectors 30 and 31 set Consent to true on Admob_Interstitial1, for the REPL and queued
    // paths respectively.
    case 30: 
      return runtime.setAndCoerceProperty$Ex(Result_View.ADMOB_INTERSTITIAL1, Result_View.CONSENT, Boolean.TRUE, Result_View.BOOLEAN);
    case 31: 
      return runtime.setAndCoerceProperty$Ex(Result_View.ADMOB_INTERSTITIAL1, Result_View.CONSENT, Boolean.TRUE, Result_View.BOOLEAN);
    }
  }

  /**
   * One-argument dispatch. The casts here rely on match1 having turned away wrongly typed
   * arguments for selectors 2, 5, 7 and 14.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply1(method, arg);
    case 1: 
      return this.form.getSimpleName(arg);
    case 2: 
      this.form.onCreate((Bundle) arg);
      return Values.empty;
    case 3: 
      this.form.androidLogForm(arg);
      return Values.empty;
    case 5: 
      return this.form.lookupInFormEnvironment((Symbol) arg);
    // isBoundInFormEnvironment returns a primitive boolean, so it is boxed into the Boolean.TRUE
    // or Boolean.FALSE object that the runtime compares against.
    case 7: 
      if (this.form.isBoundInFormEnvironment((Symbol) arg)) {
        return Boolean.TRUE;
      }
      return Boolean.FALSE;
    case 12: 
      this.form.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 13: 
      this.form.sendError(arg);
      return Values.empty;
    case 14: 
      this.form.processException(arg);
      return Values.empty;
    // Selector 29 is the Web_View1 ProgressChanged handler, and its one argument is the progress
    // value.
    case 29: 
      return this.form.Web_View1$ProgressChanged(arg);
    }
  }

  /**
   * Accepts or refuses a one-argument call before apply1. On acceptance it stores the argument and
   * procedure in the context, sets pc to the argument count 1 and returns 0. A failed instanceof
   * check returns a nonzero code instead and leaves the context untouched.
   */
  @Override
  public int match1(ModuleMethod proc, Object value1, CallContext context)
  {
    switch (proc.selector)
    {
    default: 
      return super.match1(proc, value1, context);
    case 1: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 2: 
      if (!(value1 instanceof Bundle)) {
        return -786431;
      }
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 3: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 5: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 7: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 12: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 13: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 14: 
      // processException takes any Object, but this selector accepts only a Throwable argument.
      if (!(value1 instanceof Throwable)) {
        return -786431;
      }
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 29: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    }
  }

  /**
   * Two-argument dispatch. Selector 5 also appears in apply1 because lookupInFormEnvironment can
   * be called with or without an explicit default.
   */
  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply2(method, arg1, arg2);
    case 17: 
      return this.form.lookupHandler(arg1, arg2);
    case 11: 
      this.form.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 9: 
      this.form.addToEvents(arg1, arg2);
      return Values.empty;
    case 8: 
      this.form.addToGlobalVarEnvironment((Symbol) arg1, arg2);
      return Values.empty;
    case 5: 
      return this.form.lookupInFormEnvironment((Symbol) arg1, arg2);
    case 4: 
      this.form.addToFormEnvironment((Symbol) arg1, arg2);
      return Values.empty;
    }
  }

  /**
   * Follows the same contract as match1 but sets pc to 2. Only selectors 4, 5 and 8 check a type,
   * and they require the first argument to be a Symbol because the environment methods take Symbol
   * names.
   */
  @Override
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context)
  {
    switch (proc.selector)
    {
    default: 
      return super.match2(proc, value1, value2, context);
    case 4: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 5: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 8: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 9: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 11: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 17: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    }
  }

  /**
   * Four-argument dispatch for queuing components and delivering events; dispatchEvent's boolean
   * result is boxed as in apply1.
   */
  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply4(method, arg1, arg2, arg3, arg4);
    case 10: 
      this.form.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    case 15: 
      if (this.form.dispatchEvent((Component) arg1, (String) arg2, (String) arg3, (Object[]) arg4)) {
        return Boolean.TRUE;
      }
      return Boolean.FALSE;
    case 16: 
      // The third argument becomes a boolean by comparison with Boolean.FALSE, so any other value
      // counts as true.
      this.form.dispatchGenericEvent((Component) arg1, (String) arg2, arg3 != Boolean.FALSE, (Object[]) arg4);
      return Values.empty;
    }
  }

  /**
   * Checks the arguments in order and returns at the first mismatch, so the context may already
   * hold the earlier arguments when a later one fails. The returned code is one higher for each
   * later argument position.
   */
  @Override
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    switch (proc.selector)
    {
    default: 
      return super.match4(proc, value1, value2, value3, value4, context);
    case 10: 
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    case 15: 
      if (!(value1 instanceof Component)) {
        return -786431;
      }
      context.value1 = value1;
      if (!(value2 instanceof String)) {
        return -786430;
      }
      context.value2 = value2;
      if (!(value3 instanceof String)) {
        return -786429;
      }
      context.value3 = value3;
      if (!(value4 instanceof Object[])) {
        return -786428;
      }
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    case 16: 
      if (!(value1 instanceof Component)) {
        return -786431;
      }
      context.value1 = value1;
      if (!(value2 instanceof String)) {
        return -786430;
      }
      context.value2 = value2;
      if (!(value3 instanceof Boolean)) {
        return -786429;
      }
      context.value3 = value3;
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    }
  }

  /**
   * Zero-argument selectors need no type checks, so each listed one is accepted by recording the
   * procedure and setting pc to 0. Selector 29 is not listed because its handle takes one
   * argument.
   */
  @Override
  public int match0(ModuleMethod proc, CallContext context)
  {
    switch (proc.selector)
    {
    default: 
      return super.match0(proc, context);
    case 18: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 19: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 20: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 21: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 22: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 23: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 24: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 25: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 26: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 27: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 28: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 30: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    case 31: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    }
  }
}
