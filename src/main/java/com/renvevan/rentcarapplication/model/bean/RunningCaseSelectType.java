/*
 * Two selection values: runningCase (ordinal 0) and caseAnnounce (ordinal 1).
 */
package com.renvevan.rentcarapplication.model.bean;

public enum RunningCaseSelectType {
    runningCase,
    caseAnnounce
}
