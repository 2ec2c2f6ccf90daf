package com.eltaria.callshow.bean

/** Helper SDKs started by the application. */
enum class SdkType { Alive, Noya, Scene, Wake }
