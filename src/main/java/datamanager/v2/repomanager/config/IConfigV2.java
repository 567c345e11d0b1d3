package datamanager.v2.repomanager.config;

import datamanager.model.config.ResGetConfig;

import io.reactivex.Single;

/**
 * V2 Config repository interface
 */
public interface IConfigV2 {
    
    /**
     * Get JSON configuration for V2 flow
     * 
     * @param host config host
     * @param version config version
     * @return request with ResGetConfig
     */
    Single<ResGetConfig> getConfig(String host, String version);
}
