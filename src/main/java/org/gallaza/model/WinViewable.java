package org.gallaza.model;

//marker interface, declares no methods
public interface WinViewable {
}
