/*
 * Plain holder for one banner's picture address, target URI and report data. All three are
 * strings, and the report data stays unparsed until it is used.
 */
package com.garvotra.tvpoints.data;

/**
 * A banner of the page config: its picture, the URI it opens and the data its reports carry.
 */
public class ResObj {
    private String pic;
    private String uri;
    private String reportData;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getReportData() {
        return reportData;
    }

    public void setReportData(String reportData) {
        this.reportData = reportData;
    }
}
