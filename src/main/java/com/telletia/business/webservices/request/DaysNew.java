/*
 * Holds a list of operation-day models in its one field; the getter and setter hand the same list
 * reference in and out without copying it.
 */
package com.telletia.business.webservices.request;

import com.telletia.business.webservices.model.OperationDayModel;

import java.util.List;

public class DaysNew {
    private List<OperationDayModel> operation_day;

    public List<OperationDayModel> getOperation_day() {
        return operation_day;
    }

    public void setOperation_day(List<OperationDayModel> operation_day) {
        this.operation_day = operation_day;
    }

}
