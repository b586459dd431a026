// Stand-in for AigeStudio's DatePicker pick mode (cn.aigestudio.datepicker, not served by any registry):
// the stand-in picker picks a single day.
package cn.aigestudio.datepicker.cons;

public enum DPMode {
    SINGLE
}
