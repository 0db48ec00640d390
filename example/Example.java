/*
 * Uses the first two arguments as hosts, then passes each later argument to printf and uprintf.
 */
import caldarel.DatagramClient;

public class Example
{
	public static void main(String[] args)
	{
		DatagramClient.p2p_host = args[0];
		DatagramClient.bcast_host = args[1];
		for (int i = 2; i < args.length; i++)
		{
			DatagramClient.printf(args[i]);
			DatagramClient.uprintf(args[i]);
		}
	}
}
