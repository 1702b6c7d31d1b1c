package reporting

/** The Kotlin app's name for the report SDK's init callback. */
typealias ReportCallback = app.report.core.InitCallback
