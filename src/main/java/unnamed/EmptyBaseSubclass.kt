package unnamed

class EmptyBaseSubclass : AdLoadListener()
