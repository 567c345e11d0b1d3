/*
 * Declares an empty mapper object that holds no members.
 */
package com.lorvonix.domain.usecase.gridmap

object GridMapResultMapper
