package app.home.viewmodel
