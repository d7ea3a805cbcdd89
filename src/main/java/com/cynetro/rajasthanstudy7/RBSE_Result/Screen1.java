/*
 * Sets up the first screen's global variables: fifteen named list variables, each bound to an
 * empty list in a per-screen environment when the form is defined. The symbol, column-index and
 * argument-type constants are public, so the step procedures can look the lists up by name and
 * describe the calls they make. $define must run before the steps are used, because it both binds
 * the lists and creates the Screen1Steps instance.
 */
package com.cynetro.rajasthanstudy7.RBSE_Result;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.math.IntNum;

import kawa.lib.misc;

/**
 * The Screen1 form, the app's first screen. It holds the step lists that Screen1Steps fills: each
 * is a global variable bound to its own empty list when the screen is defined.
 */
public class Screen1 extends Form {
  /**
   * This symbol is used only to name the global environment.
   */
  private static final SimpleSymbol FORM_NAME = SimpleSymbol.valueOf("Screen1");
  /**
   * The global variables of the four steps, four lists each; step 4 has three.
   */
  public static final SimpleSymbol step1Column1List = SimpleSymbol.valueOf("g$step1_column1");
  /**
   * Each symbol's name is the g$ prefix followed by step and column, as in g$step1_column2. The
   * fields hold only the symbols; the lists themselves live in the environment.
   */
  public static final SimpleSymbol step1Column2List = SimpleSymbol.valueOf("g$step1_column2");
  public static final SimpleSymbol step1Column3List = SimpleSymbol.valueOf("g$step1_column3");
  public static final SimpleSymbol step1Column4List = SimpleSymbol.valueOf("g$step1_column4");
  public static final SimpleSymbol step2Column1List = SimpleSymbol.valueOf("g$step2_column1");
  public static final SimpleSymbol step2Column2List = SimpleSymbol.valueOf("g$step2_column2");
  public static final SimpleSymbol step2Column3List = SimpleSymbol.valueOf("g$step2_column3");
  public static final SimpleSymbol step2Column4List = SimpleSymbol.valueOf("g$step2_column4");
  public static final SimpleSymbol step3Column1List = SimpleSymbol.valueOf("g$step3_column1");
  public static final SimpleSymbol step3Column2List = SimpleSymbol.valueOf("g$step3_column2");
  public static final SimpleSymbol step3Column3List = SimpleSymbol.valueOf("g$step3_column3");
  public static final SimpleSymbol step3Column4List = SimpleSymbol.valueOf("g$step3_column4");
  /**
   * Step 4 stops at column 3, so there is no step4Column4List and STEP_LISTS has fifteen entries
   * rather than sixteen.
   */
  public static final SimpleSymbol step4Column1List = SimpleSymbol.valueOf("g$step4_column1");
  public static final SimpleSymbol step4Column2List = SimpleSymbol.valueOf("g$step4_column2");
  public static final SimpleSymbol step4Column3List = SimpleSymbol.valueOf("g$step4_column3");
  /**
   * The lexical variables that the steps' unbound-variable errors name: the CSV text and the row
   * position.
   */
  public static final SimpleSymbol csvTableVariableName = SimpleSymbol.valueOf("$csv_table");
  /**
   * Both names start with $, unlike the g$ prefix of the globals.
   */
  public static final SimpleSymbol rowIndexVariableName = SimpleSymbol.valueOf("$row_index");
  /**
   * The table's columns that the steps copy, 1-based.
   */
  public static final IntNum column1Index = IntNum.make(1);
  /**
   * The indices are Kawa IntNum objects, built once when the class loads.
   */
  public static final IntNum column2Index = IntNum.make(2);
  public static final IntNum column3Index = IntNum.make(3);
  public static final IntNum column4Index = IntNum.make(4);
  /**
   * The argument types of each call a step makes: parsing the CSV text, selecting the row and
   * then the cell, and adding the cell to the step's list.
   */
  private static final Pair CSV_TYPES = LList.list1(SimpleSymbol.valueOf("text"));
  /**
   * Row selection and cell selection share one type list, list then number, because both pick an
   * item from a list by position.
   */
  private static final Pair ITEM_TYPES = LList.list2(SimpleSymbol.valueOf("list"), SimpleSymbol.valueOf("number"));
  /**
   * Adding takes the list and a value of any type.
   */
  private static final Pair ADD_TYPES = LList.list2(SimpleSymbol.valueOf("list"), SimpleSymbol.valueOf("any"));
  /**
   * Every step field refers to one of the same three Pair objects, so the type lists are identical
   * across all steps and columns.
   */
  public static final Pair step1Column1CsvArgTypes = CSV_TYPES, step1Column1RowArgTypes = ITEM_TYPES,
      step1Column1CellArgTypes = ITEM_TYPES, step1Column1AddArgTypes = ADD_TYPES;
  public static final Pair step1Column2CsvArgTypes = CSV_TYPES, step1Column2RowArgTypes = ITEM_TYPES,
      step1Column2CellArgTypes = ITEM_TYPES, step1Column2AddArgTypes = ADD_TYPES;
  public static final Pair step1Column3CsvArgTypes = CSV_TYPES, step1Column3RowArgTypes = ITEM_TYPES,
      step1Column3CellArgTypes = ITEM_TYPES, step1Column3AddArgTypes = ADD_TYPES;
  public static final Pair step1Column4CsvArgTypes = CSV_TYPES, step1Column4RowArgTypes = ITEM_TYPES,
      step1Column4CellArgTypes = ITEM_TYPES, step1Column4AddArgTypes = ADD_TYPES;
  public static final Pair step2Column1CsvArgTypes = CSV_TYPES, step2Column1RowArgTypes = ITEM_TYPES,
      step2Column1CellArgTypes = ITEM_TYPES, step2Column1AddArgTypes = ADD_TYPES;
  public static final Pair step2Column2CsvArgTypes = CSV_TYPES, step2Column2RowArgTypes = ITEM_TYPES,
      step2Column2CellArgTypes = ITEM_TYPES, step2Column2AddArgTypes = ADD_TYPES;
  public static final Pair step2Column3CsvArgTypes = CSV_TYPES, step2Column3RowArgTypes = ITEM_TYPES,
      step2Column3CellArgTypes = ITEM_TYPES, step2Column3AddArgTypes = ADD_TYPES;
  public static final Pair step2Column4CsvArgTypes = CSV_TYPES, step2Column4RowArgTypes = ITEM_TYPES,
      step2Column4CellArgTypes = ITEM_TYPES, step2Column4AddArgTypes = ADD_TYPES;
  public static final Pair step3Column1CsvArgTypes = CSV_TYPES, step3Column1RowArgTypes = ITEM_TYPES,
      step3Column1CellArgTypes = ITEM_TYPES, step3Column1AddArgTypes = ADD_TYPES;
  public static final Pair step3Column2CsvArgTypes = CSV_TYPES, step3Column2RowArgTypes = ITEM_TYPES,
      step3Column2CellArgTypes = ITEM_TYPES, step3Column2AddArgTypes = ADD_TYPES;
  public static final Pair step3Column3CsvArgTypes = CSV_TYPES, step3Column3RowArgTypes = ITEM_TYPES,
      step3Column3CellArgTypes = ITEM_TYPES, step3Column3AddArgTypes = ADD_TYPES;
  public static final Pair step3Column4CsvArgTypes = CSV_TYPES, step3Column4RowArgTypes = ITEM_TYPES,
      step3Column4CellArgTypes = ITEM_TYPES, step3Column4AddArgTypes = ADD_TYPES;
  public static final Pair step4Column1CsvArgTypes = CSV_TYPES, step4Column1RowArgTypes = ITEM_TYPES,
      step4Column1CellArgTypes = ITEM_TYPES, step4Column1AddArgTypes = ADD_TYPES;
  public static final Pair step4Column2CsvArgTypes = CSV_TYPES, step4Column2RowArgTypes = ITEM_TYPES,
      step4Column2CellArgTypes = ITEM_TYPES, step4Column2AddArgTypes = ADD_TYPES;
  public static final Pair step4Column3CsvArgTypes = CSV_TYPES, step4Column3RowArgTypes = ITEM_TYPES,
      step4Column3CellArgTypes = ITEM_TYPES, step4Column3AddArgTypes = ADD_TYPES;
  /**
   * This order is only the binding order used in $define, and it names every step list exactly
   * once.
   */
  private static final SimpleSymbol[] STEP_LISTS = {
    step1Column1List, step1Column2List, step1Column3List, step1Column4List,
    step2Column1List, step2Column2List, step2Column3List, step2Column4List,
    step3Column1List, step3Column2List, step3Column3List, step3Column4List,
    step4Column1List, step4Column2List, step4Column3List
  };

  /**
   * A new environment is created on each $define call and named after the form.
   */
  public Environment global$Mnvar$Mnenvironment;
  /**
   * The four step procedures, run against this screen's lists.
   */
  public Screen1Steps steps;

  /**
   * Binds each step list as a global variable holding a new empty list, then creates the steps.
   */
  @Override
  public void $define()
  {
    // misc.symbol$To$String turns the form symbol into its text, so the environment is named
    // Screen1-global-vars.
    this.global$Mnvar$Mnenvironment = Environment.make(misc.symbol$To$String(FORM_NAME) + "-global-vars");
    // makeEmptyList is called once per variable as each symbol is put into this screen's
    // environment. A second $define replaces the environment rather than adding to it.
    for (SimpleSymbol list : STEP_LISTS) {
      this.global$Mnvar$Mnenvironment.put(list, YailList.makeEmptyList());
    }
    // The steps are created last, after every list is bound.
    this.steps = new Screen1Steps();
  }
}
