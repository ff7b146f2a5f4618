package com.galrafen.rep.startup;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

import javax.swing.JFrame;

public class LoadFrame
{
	public static void main(String a[])
	{
		try
		{ 
                    // Reads a JFrame serialized to the file "frame" in the user's home folder and
                    // shows it at 300x300. I/O and class errors are only printed.
                    JFrame myFrame;
                    try (FileInputStream fi = new FileInputStream(new File(System.getProperty("user.home"), "frame"));
                         ObjectInputStream objInput = new ObjectInputStream(fi))
                    {
                        myFrame = (JFrame) objInput.readObject();
                    }
                    myFrame.setSize(300,300); 
                    myFrame.show(); 
		}catch(IOException ioex)
		{
			ioex.printStackTrace();
		}catch(ClassNotFoundException fne)
		{
			fne.printStackTrace();
		}

	}
}
