package datamanager.v2.repomanager.config;

import datamanager.model.config.ResGetConfig;

import si.l_2;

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
    l_2<ResGetConfig> getConfig(String host, String version);
}
