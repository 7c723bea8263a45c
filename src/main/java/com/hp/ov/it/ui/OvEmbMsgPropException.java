package com.hp.ov.it.ui;

/**
*    When dealing with a message property exception
*/
public class OvEmbMsgPropException extends java.lang.Exception
{}
