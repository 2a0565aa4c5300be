package app.host

import host.stub.base.HostComponent

class AppHostBase : HostComponent()
