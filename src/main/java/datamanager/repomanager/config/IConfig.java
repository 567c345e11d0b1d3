package datamanager.repomanager.config;

import datamanager.model.config.ResGetConfig;

import si.l_2;

/**
 * Configuration fetch. The language is passed to the API client as given.
 */
public interface IConfig {
    l_2<ResGetConfig> getConfig(String companyId,String token,String language);
}
