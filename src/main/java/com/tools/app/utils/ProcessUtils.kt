/*
 * Lets app code reach app.report.core.SystemUtils under the name ProcessUtils.
 */
package com.tools.app.utils

typealias ProcessUtils = app.report.core.SystemUtils
