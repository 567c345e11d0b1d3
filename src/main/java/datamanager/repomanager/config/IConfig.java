/*
 * Declares the single call that fetches configuration for a language.
 */
package datamanager.repomanager.config;

import datamanager.model.config.ResGetConfig;

import io.reactivex.Single;

public interface IConfig {
    Single<ResGetConfig> getConfig(String companyId,String token,String language);
}
