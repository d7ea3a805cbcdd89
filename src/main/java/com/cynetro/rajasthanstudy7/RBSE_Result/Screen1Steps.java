/*
 * Fills per-step global lists from one row of a CSV table. Each of the four step methods parses
 * the CSV text in csvSource, picks the row given by its argument, and appends the cells at the
 * Screen1 column indexes to that step's lists, which it looks up in the current form environment.
 * The four ModuleMethod fields expose these steps as one-argument procedures. A call first goes
 * through match1, which stores the argument in the CallContext, then through apply1, which uses
 * the method's selector number to pick the step. csvSource must hold the CSV text before any step
 * runs, because every cell read parses it again.
 */
package com.cynetro.rajasthanstudy7.RBSE_Result;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

/**
 * Extends Kawa's ModuleBody so it can override match1 and apply1. Any selector other than 1 to 4
 * falls through to the ModuleBody versions of both methods.
 */
public class Screen1Steps extends ModuleBody {
    /**
     * Holds the CSV text that all four steps read. This class never assigns it. Each cell lookup
     * passes it through "list from csv table" again, so one call parses it four times in steps 1
     * to 3 and three times in step 4.
     */
    public Object csvSource;
    /**
     * Selector 1 is routed to addStep1Items. The selector number decides which method runs, not
     * the field name, so the numbers 1 to 4 here must stay in step with the if-chains in match1
     * and apply1.
     */
    public final ModuleMethod firstStep = new ModuleMethod(this, 1, null, 4097);
    /**
     * Selector 2 is dispatched to addStep2Items.
     */
    public final ModuleMethod secondStep = new ModuleMethod(this, 2, null, 4097);
    /**
     * Selector 3 is dispatched to addStep3Items.
     */
    public final ModuleMethod thirdStep = new ModuleMethod(this, 3, null, 4097);
    /**
     * Selector 4 is dispatched to addStep4Items, the step that fills only three lists.
     */
    public final ModuleMethod fourthStep = new ModuleMethod(this, 4, null, 4097);

    // Each step takes a row of the CSV table and appends its cells to that step's global lists.
    public Object addStep1Items(Object rowPosition) {
        // Parses the whole CSV text into a list of rows, takes the row at rowPosition, then takes
        // the cell at column1Index and appends it to step1Column1List. A Package in csvSource or
        // rowPosition counts as unbound and raises an "Unbound Variable" error before any parsing.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.step1Column1List, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(this.csvSource instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.csvTableVariableName), " is not bound in the current context"), "Unbound Variable") : this.csvSource), Screen1.step1Column1CsvArgTypes, "list from csv table"), rowPosition instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.rowIndexVariableName), " is not bound in the current context"), "Unbound Variable") : rowPosition), Screen1.step1Column1RowArgTypes, "select list item"), Screen1.column1Index), Screen1.step1Column1CellArgTypes, "select list item")), Screen1.step1Column1AddArgTypes, "add items to list");
        // This is the same lookup for the second column, using column2Index and its own
        // argument-type arrays. The CSV text is parsed again and the row is selected again;
        // nothing from the previous statement is reused. For example, with csvSource "a,b\nc,d"
        // and rowPosition 2, the row (c, d) is chosen, and a column index of 2 would append "d".
        // App Inventor list indexes start at 1, so rowPosition 1 is the first line of the text.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.step1Column2List, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(this.csvSource instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.csvTableVariableName), " is not bound in the current context"), "Unbound Variable") : this.csvSource), Screen1.step1Column2CsvArgTypes, "list from csv table"), rowPosition instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.rowIndexVariableName), " is not bound in the current context"), "Unbound Variable") : rowPosition), Screen1.step1Column2RowArgTypes, "select list item"), Screen1.column2Index), Screen1.step1Column2CellArgTypes, "select list item")), Screen1.step1Column2AddArgTypes, "add items to list");
        // Third column. The appends run one after another, so if a later statement raises an
        // error, the lists already filled by earlier statements stay one item longer than the
        // others. The four step-1 lists keep equal lengths only when every statement completes.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.step1Column3List, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(this.csvSource instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.csvTableVariableName), " is not bound in the current context"), "Unbound Variable") : this.csvSource), Screen1.step1Column3CsvArgTypes, "list from csv table"), rowPosition instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.rowIndexVariableName), " is not bound in the current context"), "Unbound Variable") : rowPosition), Screen1.step1Column3RowArgTypes, "select list item"), Screen1.column3Index), Screen1.step1Column3CellArgTypes, "select list item")), Screen1.step1Column3AddArgTypes, "add items to list");
        // Fourth column. The result of this last add-items call is what addStep1Items returns, so
        // callers get that primitive's result, not the cell or the list.
        return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.step1Column4List, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(this.csvSource instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.csvTableVariableName), " is not bound in the current context"), "Unbound Variable") : this.csvSource), Screen1.step1Column4CsvArgTypes, "list from csv table"), rowPosition instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.rowIndexVariableName), " is not bound in the current context"), "Unbound Variable") : rowPosition), Screen1.step1Column4RowArgTypes, "select list item"), Screen1.column4Index), Screen1.step1Column4CellArgTypes, "select list item")), Screen1.step1Column4AddArgTypes, "add items to list");
    }

    /**
     * Works like addStep1Items, with the same CSV text, row argument and four column indexes. It
     * appends into the step2 lists with the step-2 argument-type arrays, and it returns the result
     * of the last append.
     */
    public Object addStep2Items(Object rowPosition) {
        // First column into step2Column1List. If csvSource or rowPosition fails the unbound check
        // here, the error is raised before any step-2 list is changed.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.step2Column1List, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(this.csvSource instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.csvTableVariableName), " is not bound in the current context"), "Unbound Variable") : this.csvSource), Screen1.step2Column1CsvArgTypes, "list from csv table"), rowPosition instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.rowIndexVariableName), " is not bound in the current context"), "Unbound Variable") : rowPosition), Screen1.step2Column1RowArgTypes, "select list item"), Screen1.column1Index), Screen1.step2Column1CellArgTypes, "select list item")), Screen1.step2Column1AddArgTypes, "add items to list");
        // Second column. Each statement repeats both unbound checks on its own, so a value that
        // passes here also passes in the statements that follow.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.step2Column2List, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(this.csvSource instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.csvTableVariableName), " is not bound in the current context"), "Unbound Variable") : this.csvSource), Screen1.step2Column2CsvArgTypes, "list from csv table"), rowPosition instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.rowIndexVariableName), " is not bound in the current context"), "Unbound Variable") : rowPosition), Screen1.step2Column2RowArgTypes, "select list item"), Screen1.column2Index), Screen1.step2Column2CellArgTypes, "select list item")), Screen1.step2Column2AddArgTypes, "add items to list");
        // Third column. The row and column indexes are not range-checked in this class; any bounds
        // handling is left to the "select list item" primitive.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.step2Column3List, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(this.csvSource instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.csvTableVariableName), " is not bound in the current context"), "Unbound Variable") : this.csvSource), Screen1.step2Column3CsvArgTypes, "list from csv table"), rowPosition instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.rowIndexVariableName), " is not bound in the current context"), "Unbound Variable") : rowPosition), Screen1.step2Column3RowArgTypes, "select list item"), Screen1.column3Index), Screen1.step2Column3CellArgTypes, "select list item")), Screen1.step2Column3AddArgTypes, "add items to list");
        // Fourth column. Its append result becomes the method's return value.
        return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.step2Column4List, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(this.csvSource instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.csvTableVariableName), " is not bound in the current context"), "Unbound Variable") : this.csvSource), Screen1.step2Column4CsvArgTypes, "list from csv table"), rowPosition instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.rowIndexVariableName), " is not bound in the current context"), "Unbound Variable") : rowPosition), Screen1.step2Column4RowArgTypes, "select list item"), Screen1.column4Index), Screen1.step2Column4CellArgTypes, "select list item")), Screen1.step2Column4AddArgTypes, "add items to list");
    }

    /**
     * Step 3 follows the same four-column pattern, writing into the step3 lists and using the
     * step-3 argument-type arrays for each primitive call.
     */
    public Object addStep3Items(Object rowPosition) {
        // First column into step3Column1List, using column1Index after the row is selected.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.step3Column1List, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(this.csvSource instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.csvTableVariableName), " is not bound in the current context"), "Unbound Variable") : this.csvSource), Screen1.step3Column1CsvArgTypes, "list from csv table"), rowPosition instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.rowIndexVariableName), " is not bound in the current context"), "Unbound Variable") : rowPosition), Screen1.step3Column1RowArgTypes, "select list item"), Screen1.column1Index), Screen1.step3Column1CellArgTypes, "select list item")), Screen1.step3Column1AddArgTypes, "add items to list");
        // Second column. The CSV text is parsed again, as in every statement of these methods.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.step3Column2List, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(this.csvSource instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.csvTableVariableName), " is not bound in the current context"), "Unbound Variable") : this.csvSource), Screen1.step3Column2CsvArgTypes, "list from csv table"), rowPosition instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.rowIndexVariableName), " is not bound in the current context"), "Unbound Variable") : rowPosition), Screen1.step3Column2RowArgTypes, "select list item"), Screen1.column2Index), Screen1.step3Column2CellArgTypes, "select list item")), Screen1.step3Column2AddArgTypes, "add items to list");
        // Third column. A failure here leaves the step3 column 1 and column 2 lists one item
        // longer than columns 3 and 4.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.step3Column3List, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(this.csvSource instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.csvTableVariableName), " is not bound in the current context"), "Unbound Variable") : this.csvSource), Screen1.step3Column3CsvArgTypes, "list from csv table"), rowPosition instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.rowIndexVariableName), " is not bound in the current context"), "Unbound Variable") : rowPosition), Screen1.step3Column3RowArgTypes, "select list item"), Screen1.column3Index), Screen1.step3Column3CellArgTypes, "select list item")), Screen1.step3Column3AddArgTypes, "add items to list");
        // Fourth column. Its result is returned to apply1, and apply1 returns it to the caller.
        return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.step3Column4List, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(this.csvSource instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.csvTableVariableName), " is not bound in the current context"), "Unbound Variable") : this.csvSource), Screen1.step3Column4CsvArgTypes, "list from csv table"), rowPosition instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.rowIndexVariableName), " is not bound in the current context"), "Unbound Variable") : rowPosition), Screen1.step3Column4RowArgTypes, "select list item"), Screen1.column4Index), Screen1.step3Column4CellArgTypes, "select list item")), Screen1.step3Column4AddArgTypes, "add items to list");
    }

    /**
     * Step 4 fills only three lists. It reads columns 1, 2 and 3 and has no column-4 append, so
     * one call parses the CSV three times instead of four.
     */
    public Object addStep4Items(Object rowPosition) {
        // First column into step4Column1List.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.step4Column1List, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(this.csvSource instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.csvTableVariableName), " is not bound in the current context"), "Unbound Variable") : this.csvSource), Screen1.step4Column1CsvArgTypes, "list from csv table"), rowPosition instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.rowIndexVariableName), " is not bound in the current context"), "Unbound Variable") : rowPosition), Screen1.step4Column1RowArgTypes, "select list item"), Screen1.column1Index), Screen1.step4Column1CellArgTypes, "select list item")), Screen1.step4Column1AddArgTypes, "add items to list");
        // Second column into step4Column2List.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.step4Column2List, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(this.csvSource instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.csvTableVariableName), " is not bound in the current context"), "Unbound Variable") : this.csvSource), Screen1.step4Column2CsvArgTypes, "list from csv table"), rowPosition instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.rowIndexVariableName), " is not bound in the current context"), "Unbound Variable") : rowPosition), Screen1.step4Column2RowArgTypes, "select list item"), Screen1.column2Index), Screen1.step4Column2CellArgTypes, "select list item")), Screen1.step4Column2AddArgTypes, "add items to list");
        // The third column is the last one in this step, so its append result is what
        // addStep4Items returns.
        return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.step4Column3List, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnfrom$Mncsv$Mntable, LList.list1(this.csvSource instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.csvTableVariableName), " is not bound in the current context"), "Unbound Variable") : this.csvSource), Screen1.step4Column3CsvArgTypes, "list from csv table"), rowPosition instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.rowIndexVariableName), " is not bound in the current context"), "Unbound Variable") : rowPosition), Screen1.step4Column3RowArgTypes, "select list item"), Screen1.column3Index), Screen1.step4Column3CellArgTypes, "select list item")), Screen1.step4Column3AddArgTypes, "add items to list");
    }

    /**
     * Runs a step once match1 has accepted the call. rowPosition is the stored argument.
     */
    @Override
    public Object apply1(ModuleMethod moduleMethod, Object rowPosition) throws Throwable {
        // The selector comes from the ModuleMethod that was invoked and was fixed when that field
        // was constructed.
        int selector = moduleMethod.selector;
        // The nested tests check 1, 2, 3 and 4 in turn. Each match returns at once, so exactly one
        // step runs per call.
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        // Selectors outside 1 to 4 are handed to ModuleBody, so any procedure
                        // these methods do not handle gets the base-class behaviour.
                        return super.apply1(moduleMethod, rowPosition);
                    }
                    // Selector 4 runs the three-column step.
                    return addStep4Items(rowPosition);
                }
                // Selector 3 runs the step-3 appends.
                return addStep3Items(rowPosition);
            }
            // Selector 2 runs the step-2 appends.
            return addStep2Items(rowPosition);
        }
        // Selector 1 is reached only when the outermost test fails, that is, when the selector
        // equals 1.
        return addStep1Items(rowPosition);
    }

    /**
     * Accepts any single argument for selectors 1 to 4 without checking its type. The binding
     * check and the list checks happen later, inside the step methods.
     */
    @Override
    public int match1(ModuleMethod moduleMethod, Object rowPosition, CallContext callContext) {
        // The same selector values drive apply1, so both methods agree on which calls this class
        // handles.
        int selector = moduleMethod.selector;
        // Unknown selectors defer to ModuleBody's match1, which decides whether the call is valid.
        if (selector != 1 && selector != 2 && selector != 3 && selector != 4) {
            return super.match1(moduleMethod, rowPosition, callContext);
        }
        // apply1 later receives this stored value as its rowPosition argument.
        callContext.value1 = rowPosition;
        // Records which procedure to run and sets pc to 1, alongside value1. The call context then
        // uses these fields to invoke apply1.
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        // Returning 0 reports that the argument was accepted for the matched selector.
        return 0;
    }
}
