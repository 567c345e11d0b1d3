package com.lorvonix.domain.usecase.unhandledtrip
