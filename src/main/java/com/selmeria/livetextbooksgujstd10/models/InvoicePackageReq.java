/*
 * Lombok generates each getter and setter, for example getPackageId, and all three values are
 * Strings.
 */
package com.selmeria.livetextbooksgujstd10.models;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class InvoicePackageReq {

    private String Version;
    private String IClassUserString;
    private String PackageId;
}
