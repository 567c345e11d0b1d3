package datamanager.v2.repomanager.socket;

import datamanager.v2.model.ResSocketToken;

import io.reactivex.Single;

/**
 * Repository interface for socket-related operations in V2 flow.
 */
public interface Socket {
    
    /**
     * Retrieves the socket token.
     * 
     * @param authToken The authentication token for API access
     * @return request containing ResSocketToken
     */
    Single<ResSocketToken> getSocketToken(String authToken);
}
