// Stand-in for the CallLogs library's LogObject: one call of the phone's call log.
package com.wickerlabs.logmanager;

public class LogObject {
    private String contactName;
    private long date;
    private int duration;
    private int type;

    public LogObject(String contactName, long date, int duration, int type) {
        this.contactName = contactName;
        this.date = date;
        this.duration = duration;
        this.type = type;
    }

    public String getContactName() {
        return contactName;
    }

    public String getCoolDuration() {
        return String.format("%d:%02d", duration / 60, duration % 60);
    }

    public long getDate() {
        return date;
    }

    public int getType() {
        return type;
    }
}
