/*
 * Receives the fetched countries, or null with the error that caused the failure.
 */
package ai.amani.sdk.modules.config.country

import datamanager.model.digitalcontract.Country

interface CountryListObserver {
  fun result(countries: List<Country>?, error: Throwable? = null)
}
