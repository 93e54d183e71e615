/*
 * Empty base type that ConnectorProvider extends; it declares nothing.
 */
package com.pack.oem.courier.printer.factory;

public abstract class PrinterProvider {
}
